package com.intellij.ide.w.w.p;

import com.intellij.ide.connection.pd;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class z extends J<com.intellij.ide.w.w.w.s> {
  @NotNull
  private final pd i;
  @NotNull
  private final com.intellij.ide.w.B y;
  private static final String[] h;
  private static final String[] j;

  // Decodes the packed string table into h; j caches the strings resolved by d
  static {
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    outer:
    while (true) {
      int seed = 101;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int chunkSeed = seed;
        int checkEnd;
        if (charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (charCount <= position) {
              String value = new String(chars).intern();
              switch (currentPass) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  h = decoded;
                  j = new String[11];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              seed = 110;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int index = position;
          while (true) {
            char current = chars[index];
            int mask;
            switch (position % 7) {
              case 0:
                mask = 53;
                break;
              case 1:
                mask = 57;
                break;
              case 2:
                mask = 3;
                break;
              case 3:
                mask = 74;
                break;
              case 4:
                mask = 19;
                break;
              case 5:
                mask = 119;
                break;
              default:
                mask = 83;
                break;
            }
            chars[index] = (char) (current ^ (chunkSeed ^ mask));
            position++;
            if (chunkSeed != 0) {
              checkEnd = 1;
              break;
            }
            index = chunkSeed;
          }
        }
      }
    }
  }

  z(@NotNull com.intellij.ide.w.w.w.s shareController, @NotNull long key, @NotNull pd presenter) {
    super(shareController, key ^ 0x21c432bf3079L);
    long serviceKey = key ^ 0x15832e7ccb4eL;
    int serviceKeyHigh = (int) (serviceKey >>> 32);
    int serviceKeyMid = (int) (serviceKey << 32 >>> 48);
    int serviceKeyLow = (int) (serviceKey << 48 >>> 48);
    long lookupKey = key ^ 0x78b7f418e4ceL;
    int lookupKeyHigh = (int) (lookupKey >>> 32);
    int lookupKeyMid = (int) (lookupKey << 32 >>> 48);
    int lookupKeyLow = (int) (lookupKey << 48 >>> 48);
    try {
      this.i = presenter;
      Object[] serviceArgs = com.jetbrains.codeWithMe.model.s.a(serviceKeyHigh, (short) serviceKeyMid, (short) serviceKeyLow);
      Method serviceGetter = com.jetbrains.codeWithMe.model.s.d(-7096126789290960057L, key);
      Object service;
      try {
        service = serviceGetter.invoke(null, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.s.a(lookupKeyHigh, (short) lookupKeyMid, (short) lookupKeyLow);
      Method lookupMethod = com.jetbrains.codeWithMe.model.s.d(-7096228149771748401L, key);
      com.intellij.ide.w.B resolved;
      try {
        resolved = (com.intellij.ide.w.B) lookupMethod.invoke(service, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      y = resolved;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  JPanel p_7(long key) {
    try {
      long panelKey = key ^ 0x7c5e17a29bfbL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long listenerKey = key ^ 0x5237653e3a36L;
      Object[] panelArgs = com.jetbrains.codeWithMe.model.s.a(panelKeyHigh, (short) panelKeyMid, (short) panelKeyLow);
      Method panelFactory = com.jetbrains.codeWithMe.model.s.d(-1036822579998360493L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        // Rebuild the layout whenever one of the three watched values changes
        com.intellij.ide.w.w.w.s recordModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(-1036194275842829093L,
            key).get(this);
        Object[] recordArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-1047148346588376898L,
            key).get(null), (Consumer<com.intellij.ide.remote.session.U>) licenseRecord -> {
          try {
            long lambdaKey = 118675280808771L;
            long layoutKey = lambdaKey ^ 0x482ab3f1b58aL;
            Object[] layoutArgs = com.jetbrains.codeWithMe.model.s.a(panel, (int) (layoutKey >>> 32),
                (short) (int) (layoutKey << 32 >>> 48), (short) (int) (layoutKey << 48 >>> 48));
            Method layoutMethod = com.jetbrains.codeWithMe.model.s.d(-3982575579999138891L, lambdaKey);
            try {
              layoutMethod.invoke(this, layoutArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, listenerKey);
        Method recordSubscribe = com.jetbrains.codeWithMe.model.s.d(-1049540509402872943L, key);
        try {
          recordSubscribe.invoke(recordModel, recordArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        com.intellij.ide.w.w.w.s contextModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(-1036194275842829093L,
            key).get(this);
        Object[] contextArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-1045957387987407562L,
            key).get(null), (Consumer<com.intellij.ide.w.J>) ctx -> {
          try {
            long lambdaKey = 46618784226833L;
            long layoutKey = lambdaKey ^ 0x9a3c617a0d8L;
            Object[] layoutArgs = com.jetbrains.codeWithMe.model.s.a(panel, (int) (layoutKey >>> 32),
                (short) (int) (layoutKey << 32 >>> 48), (short) (int) (layoutKey << 48 >>> 48));
            Method layoutMethod = com.jetbrains.codeWithMe.model.s.d(-2456347368175984921L, lambdaKey);
            try {
              layoutMethod.invoke(this, layoutArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, listenerKey);
        Method contextSubscribe = com.jetbrains.codeWithMe.model.s.d(-1049540509402872943L, key);
        try {
          contextSubscribe.invoke(contextModel, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        com.intellij.ide.w.w.w.s runningModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(-1036194275842829093L,
            key).get(this);
        Object[] runningArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-1088073791109847446L,
            key).get(null), (Consumer<Boolean>) running -> {
          try {
            long lambdaKey = 95370151156640L;
            long layoutKey = lambdaKey ^ 0x757899fe2569L;
            Object[] layoutArgs = com.jetbrains.codeWithMe.model.s.a(panel, (int) (layoutKey >>> 32),
                (short) (int) (layoutKey << 32 >>> 48), (short) (int) (layoutKey << 48 >>> 48));
            Method layoutMethod = com.jetbrains.codeWithMe.model.s.d(6365892835816643414L, lambdaKey);
            try {
              layoutMethod.invoke(this, layoutArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, listenerKey);
        Method runningSubscribe = com.jetbrains.codeWithMe.model.s.d(-1049540509402872943L, key);
        try {
          runningSubscribe.invoke(runningModel, runningArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return panel;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void p(@NotNull JPanel panel, int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long retrieveKey = key ^ 0x1b2fdd776e2eL;
      long resultKey = key ^ 0x1fd8d3ec465eL;
      long rowKey = key ^ 0x6ad548d74e62L;
      int rowKeyHigh = (int) (rowKey >>> 32);
      int rowKeyMid = (int) (rowKey << 32 >>> 48);
      int rowKeyLow = (int) (rowKey << 48 >>> 48);
      long contextKey = key ^ 0x3939e13ec55fL;
      int contextKeyHigh = (int) (contextKey >>> 32);
      int contextKeyMid = (int) (contextKey << 32 >>> 48);
      int contextKeyLow = (int) (contextKey << 48 >>> 48);
      long fontKey = key ^ 0x31705c800ee0L;
      long styleKey = key ^ 0x3eb0de765dc7L;
      int styleKeyHigh = (int) (styleKey >>> 32);
      int styleKeyMid = (int) (styleKey << 32 >>> 48);
      int styleKeyLow = (int) (styleKey << 48 >>> 48);
      long finishKey = key ^ 0x6e48624edc2cL;
      long componentKey = key ^ 0x21180c30a91aL;
      long stopTextKey = key ^ 0x2e5adcbdd17eL;
      long buttonKey = key ^ 0x21409b9adb40L;
      int buttonKeyHigh = (int) (buttonKey >>> 32);
      int buttonKeyMid = (int) (buttonKey << 32 >>> 48);
      int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
      long unshareTextKey = key ^ 0x2a509034f416L;
      com.intellij.ide.w.o[] guard = f.p();
      Object retrieved = panel;
      if (guard == null) {
        com.intellij.ide.w.w.w.s recordModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(8957816483175848213L,
            key).get(this);
        Object[] recordArgs = com.jetbrains.codeWithMe.model.s.a(retrieveKey,
            com.jetbrains.codeWithMe.model.s.c(8987483131044683120L, key).get(null));
        Method recordGetter = com.jetbrains.codeWithMe.model.s.d(8983770538463045037L, key);
        try {
          retrieved = recordGetter.invoke(recordModel, recordArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.remote.session.U licenseRecord = (com.intellij.ide.remote.session.U) retrieved;
      com.intellij.ide.w.w.w.s contextModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(8957816483175848213L,
          key).get(this);
      Object[] contextArgs = com.jetbrains.codeWithMe.model.s.a(retrieveKey,
          com.jetbrains.codeWithMe.model.s.c(8985313640376508664L, key).get(null));
      Method contextGetter = com.jetbrains.codeWithMe.model.s.d(8983770538463045037L, key);
      Object contextValue;
      try {
        contextValue = contextGetter.invoke(contextModel, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.w.J ctx = (com.intellij.ide.w.J) contextValue;
      com.intellij.ide.w.w.w.s runningModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(8957816483175848213L,
          key).get(this);
      Object[] runningArgs = com.jetbrains.codeWithMe.model.s.a(retrieveKey,
          com.jetbrains.codeWithMe.model.s.c(9018562486553652132L, key).get(null));
      Method runningGetter = com.jetbrains.codeWithMe.model.s.d(8983770538463045037L, key);
      Object runningValue;
      try {
        runningValue = runningGetter.invoke(runningModel, runningArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Boolean running = (Boolean) runningValue;
      Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(resultKey);
      Method resultGetter = com.jetbrains.codeWithMe.model.s.d(8986947173444908168L, key);
      Object resultValue;
      try {
        resultValue = resultGetter.invoke(licenseRecord, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.p.p.r result = (com.intellij.p.p.r) resultValue;

      // clean up the panel before rebuilding
      if (guard == null) {
        if (result == null) {
          return;
        }
        panel.removeAll();
      }
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      pD row = new pD(rowKeyHigh, (short) rowKeyMid, (short) rowKeyLow,
          (pd) com.jetbrains.codeWithMe.model.s.c(9025145380594890129L, key).get(this));
      Object[] withContextArgs = com.jetbrains.codeWithMe.model.s.a(ctx, contextKeyHigh, (short) contextKeyMid, (short) contextKeyLow);
      Method withContextMethod = com.jetbrains.codeWithMe.model.s.d(9064599999625387822L, key);
      Object withContext;
      try {
        withContext = withContextMethod.invoke(row, withContextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] withFontArgs = com.jetbrains.codeWithMe.model.s.a(fontKey, JBFont.regular().biggerOn(7.0F));
      Method withFontMethod = com.jetbrains.codeWithMe.model.s.d(9024668015302662289L, key);
      Object withFont;
      try {
        withFont = withFontMethod.invoke(withContext, withFontArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] withStyleArgs = com.jetbrains.codeWithMe.model.s.a(styleKeyHigh, (short) styleKeyMid, (short) styleKeyLow);
      Method withStyleMethod = com.jetbrains.codeWithMe.model.s.d(9024766312720384982L, key);
      Object withStyle;
      try {
        withStyle = withStyleMethod.invoke(withFont, withStyleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] finishArgs = com.jetbrains.codeWithMe.model.s.a(finishKey);
      Method finishMethod = com.jetbrains.codeWithMe.model.s.d(9024799790504267506L, key);
      Object finished;
      try {
        finished = finishMethod.invoke(withStyle, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentArgs = com.jetbrains.codeWithMe.model.s.a(result, true, componentKey);
      Method componentMethod = com.jetbrains.codeWithMe.model.s.d(9064496109963181336L, key);
      JComponent viewer;
      try {
        viewer = (JComponent) componentMethod.invoke(finished, componentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        hGroup.addComponent(viewer);
        vGroup.addComponent(viewer).addGap(JBUI.scale(18));
        if (guard != null) {
          return;
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      if (running) {
        Object stopTextSource = com.jetbrains.codeWithMe.model.s.c(9024256493228780174L, key).get(this);
        Object[] stopTextArgs = com.jetbrains.codeWithMe.model.s.a(stopTextKey, ctx);
        Method stopTextMethod = com.jetbrains.codeWithMe.model.s.d(9001057066064842319L, key);
        Object stopText;
        try {
          stopText = stopTextMethod.invoke(stopTextSource, stopTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] stopButtonArgs = com.jetbrains.codeWithMe.model.s.a(stopText, buttonKeyHigh, (short) buttonKeyMid, (short) buttonKeyLow);
        Method stopButtonMethod = com.jetbrains.codeWithMe.model.s.d(9075177291525676166L, key);
        JButton stopButton;
        try {
          stopButton = (JButton) stopButtonMethod.invoke(this, stopButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        stopButton.addActionListener(event -> {
          try {
            long lambdaKey = 126835474460546L;
            long stopKey = lambdaKey ^ 0x59318060c7aL;
            com.intellij.ide.w.w.w.s stopModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(7862121937268820062L,
                lambdaKey).get(this);
            Object[] stopArgs = com.jetbrains.codeWithMe.model.s.a(stopKey);
            Method stopMethod = com.jetbrains.codeWithMe.model.s.d(7815356340036899264L, lambdaKey);
            try {
              stopMethod.invoke(stopModel, stopArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Object unshareTextSource = com.jetbrains.codeWithMe.model.s.c(9024256493228780174L, key).get(this);
        Object[] unshareTextArgs = com.jetbrains.codeWithMe.model.s.a(ctx, unshareTextKey);
        Method unshareTextMethod = com.jetbrains.codeWithMe.model.s.d(9001152236534907352L, key);
        Object unshareText;
        try {
          unshareText = unshareTextMethod.invoke(unshareTextSource, unshareTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] unshareButtonArgs = com.jetbrains.codeWithMe.model.s.a(unshareText, buttonKeyHigh, (short) buttonKeyMid, (short) buttonKeyLow);
        Method unshareButtonMethod = com.jetbrains.codeWithMe.model.s.d(9075177291525676166L, key);
        JButton unshareButton;
        try {
          unshareButton = (JButton) unshareButtonMethod.invoke(this, unshareButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        unshareButton.addActionListener(event -> {
          try {
            long lambdaKey = 52239410210891L;
            long confirmKey = lambdaKey ^ 0x3edb5056e84L;
            Object[] confirmArgs = com.jetbrains.codeWithMe.model.s.a(ctx, (int) (confirmKey >>> 32),
                (short) (int) (confirmKey << 32 >>> 48), (short) (int) (confirmKey << 48 >>> 48));
            Method confirmMethod = com.jetbrains.codeWithMe.model.s.d(3148878178496794111L, lambdaKey);
            try {
              confirmMethod.invoke(this, confirmArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        hGroup.addGroup(layout.createSequentialGroup().addComponent(stopButton).addGap(JBUI.scale(16))
            .addComponent(unshareButton));
        vGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(stopButton)
            .addComponent(unshareButton));
      }
      panel.revalidate();
      panel.repaint();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void p(@Nullable com.intellij.ide.w.J ctx, int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long subjectKey = key ^ 0x1485090a5628L;
      long yesTextKey = key ^ 0x7e0aa7ebf315L;
      long noTextKey = key ^ 0x16b771852a29L;
      int noTextKeyHigh = (int) (noTextKey >>> 32);
      int noTextKeyMid = (int) (noTextKey << 32 >>> 48);
      int noTextKeyLow = (int) (noTextKey << 48 >>> 48);
      long titleKey = key ^ 0x44e38daabf8eL;
      int titleKeyHigh = (int) (titleKey >>> 32);
      int titleKeyMid = (int) (titleKey << 32 >>> 48);
      int titleKeyLow = (int) (titleKey << 48 >>> 48);
      long messageKey = key ^ 0x7128b6caa039L;
      int messageKeyHigh = (int) (messageKey >>> 32);
      int messageKeyMid = (int) (messageKey << 32 >>> 48);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long yesFallbackKey = key ^ 0x25fa4449cc10L;
      long noFallbackKey = key ^ 0x458ad07fa418L;
      long confirmKey = key ^ 0x6ade654fa5deL;
      com.intellij.ide.w.o[] guard = f.p();
      com.intellij.ide.w.w.w.s model = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(4924265128274747667L,
          key).get(this);
      Object[] subjectArgs = com.jetbrains.codeWithMe.model.s.a(subjectKey,
          com.jetbrains.codeWithMe.model.s.c(4924098083874199212L, key).get(null));
      Method subjectGetter = com.jetbrains.codeWithMe.model.s.d(4947991570860776875L, key);
      Object subjectValue;
      try {
        subjectValue = subjectGetter.invoke(model, subjectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String subject = (String) subjectValue;
      Object yesSource = com.jetbrains.codeWithMe.model.s.c(4988465413275046536L, key).get(this);
      Object[] yesArgs = com.jetbrains.codeWithMe.model.s.a(yesTextKey, ctx);
      Method yesGetter = com.jetbrains.codeWithMe.model.s.d(4988531153169654753L, key);
      String yesLabel;
      try {
        yesLabel = (String) yesGetter.invoke(yesSource, yesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object noSource = com.jetbrains.codeWithMe.model.s.c(4988465413275046536L, key).get(this);
      Object[] noArgs = com.jetbrains.codeWithMe.model.s.a(noTextKeyHigh, (short) noTextKeyMid, (short) noTextKeyLow, ctx);
      Method noGetter = com.jetbrains.codeWithMe.model.s.d(4988063619046726014L, key);
      String noLabel;
      try {
        noLabel = (String) noGetter.invoke(noSource, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MessageDialogBuilder.YesNo dialog;
      String yesText;
      try {
        Object titleSource = com.jetbrains.codeWithMe.model.s.c(4988465413275046536L, key).get(this);
        Object[] titleArgs = com.jetbrains.codeWithMe.model.s.a(titleKeyHigh, (short) titleKeyMid, (short) titleKeyLow, ctx);
        Method titleGetter = com.jetbrains.codeWithMe.model.s.d(4966613219603805256L, key);
        String title;
        try {
          title = (String) titleGetter.invoke(titleSource, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object messageSource = com.jetbrains.codeWithMe.model.s.c(4988465413275046536L, key).get(this);
        Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(ctx, subject, messageKeyHigh, (short) messageKeyMid, (short) messageKeyLow);
        Method messageGetter = com.jetbrains.codeWithMe.model.s.d(4966118311452769396L, key);
        String message;
        try {
          message = (String) messageGetter.invoke(messageSource, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        dialog = MessageDialogBuilder.yesNo(title, message);
        yesText = yesLabel;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      if (guard == null && yesText == null) {
        try {
          Object fallbackSource = com.jetbrains.codeWithMe.model.s.c(4988465413275046536L, key).get(this);
          Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(ctx, yesFallbackKey);
          Method fallbackGetter = com.jetbrains.codeWithMe.model.s.d(4966498343663270366L, key);
          try {
            yesText = (String) fallbackGetter.invoke(fallbackSource, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
      }
      MessageDialogBuilder.YesNo withYes = dialog.yesText(yesText);
      String noText = noLabel;
      if (guard == null && noText == null) {
        // falls back to a statically resolved label
        try {
          Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(noFallbackKey,
              d(-1517790600 + -(char) -14860, -1517790600 - 31630, (int) key), new Object[0]);
          Method fallbackGetter = com.jetbrains.codeWithMe.model.s.d(5164751419542585630L, key);
          try {
            noText = (String) fallbackGetter.invoke(null, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
      }
      try {
        MessageDialogBuilder.YesNo confirmation = withYes.noText(noText);
        if (keyLow >= 0 && confirmation.ask(this)) {
          com.intellij.ide.w.w.w.s confirmModel = (com.intellij.ide.w.w.w.s) com.jetbrains.codeWithMe.model.s.c(4924265128274747667L,
              key).get(this);
          Object[] confirmArgs = com.jetbrains.codeWithMe.model.s.a(confirmKey);
          Method confirmMethod = com.jetbrains.codeWithMe.model.s.d(4988137021142231167L, key);
          try {
            confirmMethod.invoke(confirmModel, confirmArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static IllegalArgumentException a(IllegalArgumentException e) {
    return e;
  }

  // Decodes an entry of the string table on first use and caches it
  private static String d(int id, int seed, int keyPart) {
    int index = (id ^ keyPart ^ 0xffffd24b) & 0xffff;
    if (j[index] == null) {
      char[] chars = h[index].toCharArray();
      int key;
      switch (chars[0] & 0xff) {
      case 0:
        key = 111;
        break;
      case 1:
        key = 156;
        break;
      case 2:
        key = 115;
        break;
      case 3:
        key = 87;
        break;
      case 4:
        key = 21;
        break;
      case 5:
        key = 253;
        break;
      case 6:
        key = 94;
        break;
      case 7:
        key = 62;
        break;
      case 8:
        key = 130;
        break;
      case 9:
        key = 124;
        break;
      case 10:
        key = 58;
        break;
      case 11:
        key = 242;
        break;
      case 12:
        key = 56;
        break;
      case 13:
        key = 229;
        break;
      case 14:
        key = 185;
        break;
      case 15:
        key = 49;
        break;
      case 16:
        key = 182;
        break;
      case 17:
        key = 245;
        break;
      case 18:
        key = 22;
        break;
      case 19:
        key = 134;
        break;
      case 20:
        key = 217;
        break;
      case 21:
        key = 129;
        break;
      case 22:
        key = 50;
        break;
      case 23:
        key = 34;
        break;
      case 24:
        key = 155;
        break;
      case 25:
        key = 183;
        break;
      case 26:
        key = 72;
        break;
      case 27:
        key = 110;
        break;
      case 28:
        key = 40;
        break;
      case 29:
        key = 187;
        break;
      case 30:
        key = 113;
        break;
      case 31:
        key = 197;
        break;
      case 32:
        key = 237;
        break;
      case 33:
        key = 214;
        break;
      case 34:
        key = 37;
        break;
      case 35:
        key = 53;
        break;
      case 36:
        key = 179;
        break;
      case 37:
        key = 192;
        break;
      case 38:
        key = 36;
        break;
      case 39:
        key = 220;
        break;
      case 40:
        key = 218;
        break;
      case 41:
        key = 93;
        break;
      case 42:
        key = 65;
        break;
      case 43:
        key = 82;
        break;
      case 44:
        key = 2;
        break;
      case 45:
        key = 212;
        break;
      case 46:
        key = 161;
        break;
      case 47:
        key = 147;
        break;
      case 48:
        key = 31;
        break;
      case 49:
        key = 19;
        break;
      case 50:
        key = 150;
        break;
      case 51:
        key = 189;
        break;
      case 52:
        key = 171;
        break;
      case 53:
        key = 152;
        break;
      case 54:
        key = 215;
        break;
      case 55:
        key = 41;
        break;
      case 56:
        key = 8;
        break;
      case 57:
        key = 120;
        break;
      case 58:
        key = 78;
        break;
      case 59:
        key = 203;
        break;
      case 60:
        key = 207;
        break;
      case 61:
        key = 140;
        break;
      case 62:
        key = 29;
        break;
      case 63:
        key = 177;
        break;
      case 64:
        key = 227;
        break;
      case 65:
        key = 160;
        break;
      case 66:
        key = 146;
        break;
      case 67:
        key = 4;
        break;
      case 68:
        key = 57;
        break;
      case 69:
        key = 108;
        break;
      case 70:
        key = 233;
        break;
      case 71:
        key = 151;
        break;
      case 72:
        key = 174;
        break;
      case 73:
        key = 59;
        break;
      case 74:
        key = 12;
        break;
      case 75:
        key = 162;
        break;
      case 76:
        key = 18;
        break;
      case 77:
        key = 205;
        break;
      case 78:
        key = 24;
        break;
      case 79:
        key = 128;
        break;
      case 80:
        key = 101;
        break;
      case 81:
        key = 100;
        break;
      case 82:
        key = 114;
        break;
      case 83:
        key = 64;
        break;
      case 84:
        key = 118;
        break;
      case 85:
        key = 144;
        break;
      case 86:
        key = 98;
        break;
      case 87:
        key = 79;
        break;
      case 88:
        key = 45;
        break;
      case 89:
        key = 33;
        break;
      case 90:
        key = 135;
        break;
      case 91:
        key = 181;
        break;
      case 92:
        key = 61;
        break;
      case 93:
        key = 27;
        break;
      case 94:
        key = 107;
        break;
      case 95:
        key = 168;
        break;
      case 96:
        key = 250;
        break;
      case 97:
        key = 88;
        break;
      case 98:
        key = 44;
        break;
      case 99:
        key = 148;
        break;
      case 100:
        key = 235;
        break;
      case 101:
        key = 10;
        break;
      case 102:
        key = 121;
        break;
      case 103:
        key = 13;
        break;
      case 104:
        key = 123;
        break;
      case 105:
        key = 240;
        break;
      case 106:
        key = 166;
        break;
      case 107:
        key = 208;
        break;
      case 108:
        key = 75;
        break;
      case 109:
        key = 222;
        break;
      case 110:
        key = 200;
        break;
      case 111:
        key = 202;
        break;
      case 112:
        key = 225;
        break;
      case 113:
        key = 209;
        break;
      case 114:
        key = 133;
        break;
      case 115:
        key = 16;
        break;
      case 116:
        key = 241;
        break;
      case 117:
        key = 137;
        break;
      case 118:
        key = 52;
        break;
      case 119:
        key = 117;
        break;
      case 120:
        key = 122;
        break;
      case 121:
        key = 195;
        break;
      case 122:
        key = 116;
        break;
      case 123:
        key = 238;
        break;
      case 124:
        key = 186;
        break;
      case 125:
        key = 73;
        break;
      case 126:
        key = 84;
        break;
      case 127:
        key = 69;
        break;
      case 128:
        key = 38;
        break;
      case 129:
        key = 231;
        break;
      case 130:
        key = 132;
        break;
      case 131:
        key = 249;
        break;
      case 132:
        key = 190;
        break;
      case 133:
        key = 131;
        break;
      case 134:
        key = 223;
        break;
      case 135:
        key = 43;
        break;
      case 136:
        key = 154;
        break;
      case 137:
        key = 239;
        break;
      case 138:
        key = 211;
        break;
      case 139:
        key = 55;
        break;
      case 140:
        key = 163;
        break;
      case 141:
        key = 60;
        break;
      case 142:
        key = 126;
        break;
      case 143:
        key = 80;
        break;
      case 144:
        key = 48;
        break;
      case 145:
        key = 143;
        break;
      case 146:
        key = 165;
        break;
      case 147:
        key = 153;
        break;
      case 148:
        key = 230;
        break;
      case 149:
        key = 234;
        break;
      case 150:
        key = 105;
        break;
      case 151:
        key = 138;
        break;
      case 152:
        key = 90;
        break;
      case 153:
        key = 201;
        break;
      case 154:
        key = 1;
        break;
      case 155:
        key = 85;
        break;
      case 156:
        key = 247;
        break;
      case 157:
        key = 251;
        break;
      case 158:
        key = 9;
        break;
      case 159:
        key = 236;
        break;
      case 160:
        key = 5;
        break;
      case 161:
        key = 14;
        break;
      case 162:
        key = 30;
        break;
      case 163:
        key = 206;
        break;
      case 164:
        key = 92;
        break;
      case 165:
        key = 6;
        break;
      case 166:
        key = 42;
        break;
      case 167:
        key = 248;
        break;
      case 168:
        key = 23;
        break;
      case 169:
        key = 109;
        break;
      case 170:
        key = 169;
        break;
      case 171:
        key = 89;
        break;
      case 172:
        key = 119;
        break;
      case 173:
        key = 99;
        break;
      case 174:
        key = 125;
        break;
      case 175:
        key = 219;
        break;
      case 176:
        key = 224;
        break;
      case 177:
        key = 204;
        break;
      case 178:
        key = 81;
        break;
      case 179:
        key = 86;
        break;
      case 180:
        key = 178;
        break;
      case 181:
        key = 167;
        break;
      case 182:
        key = 70;
        break;
      case 183:
        key = 0;
        break;
      case 184:
        key = 158;
        break;
      case 185:
        key = 180;
        break;
      case 186:
        key = 184;
        break;
      case 187:
        key = 210;
        break;
      case 188:
        key = 232;
        break;
      case 189:
        key = 173;
        break;
      case 190:
        key = 32;
        break;
      case 191:
        key = 226;
        break;
      case 192:
        key = 77;
        break;
      case 193:
        key = 47;
        break;
      case 194:
        key = 71;
        break;
      case 195:
        key = 193;
        break;
      case 196:
        key = 176;
        break;
      case 197:
        key = 66;
        break;
      case 198:
        key = 63;
        break;
      case 199:
        key = 46;
        break;
      case 200:
        key = 254;
        break;
      case 201:
        key = 26;
        break;
      case 202:
        key = 172;
        break;
      case 203:
        key = 7;
        break;
      case 204:
        key = 221;
        break;
      case 205:
        key = 191;
        break;
      case 206:
        key = 106;
        break;
      case 207:
        key = 164;
        break;
      case 208:
        key = 39;
        break;
      case 209:
        key = 112;
        break;
      case 210:
        key = 194;
        break;
      case 211:
        key = 199;
        break;
      case 212:
        key = 252;
        break;
      case 213:
        key = 83;
        break;
      case 214:
        key = 198;
        break;
      case 215:
        key = 67;
        break;
      case 216:
        key = 102;
        break;
      case 217:
        key = 91;
        break;
      case 218:
        key = 76;
        break;
      case 219:
        key = 103;
        break;
      case 220:
        key = 11;
        break;
      case 221:
        key = 3;
        break;
      case 222:
        key = 96;
        break;
      case 223:
        key = 228;
        break;
      case 224:
        key = 145;
        break;
      case 225:
        key = 17;
        break;
      case 226:
        key = 149;
        break;
      case 227:
        key = 246;
        break;
      case 228:
        key = 216;
        break;
      case 229:
        key = 213;
        break;
      case 230:
        key = 51;
        break;
      case 231:
        key = 139;
        break;
      case 232:
        key = 127;
        break;
      case 233:
        key = 97;
        break;
      case 234:
        key = 157;
        break;
      case 235:
        key = 15;
        break;
      case 236:
        key = 54;
        break;
      case 237:
        key = 28;
        break;
      case 238:
        key = 243;
        break;
      case 239:
        key = 68;
        break;
      case 240:
        key = 25;
        break;
      case 241:
        key = 20;
        break;
      case 242:
        key = 196;
        break;
      case 243:
        key = 35;
        break;
      case 244:
        key = 142;
        break;
      case 245:
        key = 74;
        break;
      case 246:
        key = 188;
        break;
      case 247:
        key = 255;
        break;
      case 248:
        key = 170;
        break;
      case 249:
        key = 244;
        break;
      case 250:
        key = 95;
        break;
      case 251:
        key = 136;
        break;
      case 252:
        key = 159;
        break;
      case 253:
        key = 141;
        break;
      case 254:
        key = 175;
        break;
      default:
        key = 104;
        break;
      }
      int base = key;
      int mixed;
      int evenKey = ((mixed = seed ^ keyPart) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        char c = chars[position];
        if (parity == 0) {
          chars[position] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      j[index] = new String(chars).intern();
    }
    return j[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
