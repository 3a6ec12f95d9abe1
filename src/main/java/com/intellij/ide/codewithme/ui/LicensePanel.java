package com.intellij.ide.codewithme.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.codewithme.Marker;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.connection.LicenseState;
import com.intellij.ide.remote.session.Page;
import com.intellij.ide.remote.session.SessionContent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.MemberLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

// Fields and methods are resolved through MemberLookup by numeric keys.
class LicensePanel<T extends SessionContent> extends ComponentBase<T> implements Refreshable {
  private final @NotNull LicenseState licenseState;
  private final @NotNull JComponent titleComponent;
  private final @NotNull JComponent bodyComponent;
  private final @NotNull Disposable disposable;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    String[] strings = new String[11];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\u000b';
    int position = -1;
    decoding:
    while (true) {
      int seed = 27;
      position++;
      String segment = data.substring(position, position + segmentLength);
      int stage = -1;
      while (true) {
        char[] chars = segment.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 109;
              break;
            case 1:
              mask = 4;
              break;
            case 2:
              mask = 110;
              break;
            case 3:
              mask = 23;
              break;
            case 4:
              mask = 60;
              break;
            case 5:
              mask = 99;
              break;
            default:
              mask = 97;
              break;
          }
          chars[index] = (char) (chars[index] ^ (seed ^ mask));
          index++;
        } while (index < chars.length);
        String decoded = new String(chars).intern();
        switch (stage) {
          case 0:
            strings[count++] = decoded;
            if ((position += segmentLength) < dataLength) {
              segmentLength = data.charAt(position);
              break;
            }
            encryptedStrings = strings;
            decryptedStrings = new String[11];
            break decoding;
          default:
            strings[count++] = decoded;
            if ((position += segmentLength) < dataLength) {
              segmentLength = data.charAt(position);
              continue decoding;
            }
            data = "";
            dataLength = "".length();
            segmentLength = '\u0012';
            position = -1;
            break;
        }
        seed = 59;
        position++;
        segment = data.substring(position, position + segmentLength);
        stage = 0;
      }
    }
  }

  LicensePanel(@NotNull SessionContent content, int index, short total, short version, @NotNull LicenseState licenseState)
    throws IllegalAccessException {
    super(lookupHost(composeKey(index, total, version)), composeKey(index, total, version) ^ 0x73f8016e1c02L, content);
    long key = composeKey(index, total, version);
    long titleKey = key ^ 0x5d801c78a32aL;
    long bodyKey = key ^ 0x1d9b21506d9dL;
    long headerSetupKey = key ^ 0x5884363f76c2L;
    long pagesSetupKey = key ^ 0x787916bd34cbL;
    try {
      Object[] titleArgs = MemberLookup.args(titleKey);
      Method titleFactory = MemberLookup.method(-2667823388867369885L, key);
      JComponent title;
      try {
        title = (JComponent) titleFactory.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      titleComponent = title;
      Object[] bodyArgs = MemberLookup.args(bodyKey);
      Method bodyFactory = MemberLookup.method(-2667899678017349066L, key);
      JComponent body;
      try {
        body = (JComponent) bodyFactory.invoke(null, bodyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      bodyComponent = body;

      disposable = Disposer.newDisposable();
      this.licenseState = licenseState;

      ((JComponent) MemberLookup.field(-2668081272760008068L, key).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent) MemberLookup.field(-2666592066188346683L, key).get(this)).setBorder(JBUI.Borders.empty(0, 4));

      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);

      var horizontalGroup = layout.createSequentialGroup();
      var verticalGroup = layout.createSequentialGroup();

      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] headerArgs = MemberLookup.args(headerSetupKey);
      Method headerSetup = MemberLookup.method(-2666674812119850005L, key);
      try {
        headerSetup.invoke(this, headerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pagesArgs = MemberLookup.args(pagesSetupKey);
      Method pagesSetup = MemberLookup.method(-2666470365010517137L, key);
      try {
        pagesSetup.invoke(this, pagesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      horizontalGroup
        .addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) MemberLookup.field(-2668081272760008068L, key).get(this))
                    .addComponent((JComponent) MemberLookup.field(-2666592066188346683L, key).get(this)))
        .addGap(JBUI.scale(4));

      verticalGroup
        .addComponent((JComponent) MemberLookup.field(-2668081272760008068L, key).get(this),
                      GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent((JComponent) MemberLookup.field(-2666592066188346683L, key).get(this));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static long composeKey(int index, short total, short version) {
    return (long) index << 32 | (long) total << 48 >>> 32 | (long) version << 48 >>> 48;
  }

  private static ComponentHost lookupHost(long key) throws IllegalAccessException {
    return (ComponentHost) MemberLookup.field(-2624965423146044596L, key).get(null);
  }

  @Override
  void onLayoutChanged(int index, short total, short version) {}

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) MemberLookup.field(-8534401646624273427L, 127504893577827L).get(this));
      super.removeNotify();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long argumentKey = key ^ 0x847f5c6ab7aL;
      SessionContent content = (SessionContent) MemberLookup.field(-4829016125795919426L, key).get(this);
      Object[] arguments = MemberLookup.args(argumentKey);
      Method refreshMethod = MemberLookup.method(-4772615721097191781L, key);
      try {
        refreshMethod.invoke(content, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JComponent createPanel(long key) {
    try {
      long partsKey = key ^ 0x7ec1a73c12c4L;
      int high = (int) (partsKey >>> 32);
      int middle = (int) (partsKey << 32 >>> 48);
      int low = (int) (partsKey << 48 >>> 48);
      Marker[] markers = PageView.markers();
      Object[] arguments = MemberLookup.args(high, (short) middle, (short) low);
      Method factory = MemberLookup.method(8692921194330551660L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) factory.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && markers == null) {
        panel.setVisible(false);
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void addBackButton(long key) {
    try {
      long callbackKey = key ^ 0x55acffe766e1L;
      SessionContent content = (SessionContent) MemberLookup.field(-5960033275224193012L, key).get(this);
      Object[] arguments = MemberLookup.args(MemberLookup.field(-5956293384163692764L, key).get(null),
        (Consumer<Runnable>) options -> {
          try {
            long lambdaKey = 107461592899159L;
            long labelKey = lambdaKey ^ 0x859d015bc80L;
            long buttonKey = lambdaKey ^ 0x63394f8dfbdeL;
            int high = (int) (buttonKey >>> 32);
            int middle = (int) (buttonKey << 32 >>> 48);
            int low = (int) (buttonKey << 48 >>> 48);
            Marker[] markers = PageView.markers();
            ((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this)).removeAll();

            GroupLayout layout = new GroupLayout((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this));
            ((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this)).setLayout(layout);

            var horizontalGroup = layout.createSequentialGroup();
            var verticalGroup = layout.createSequentialGroup();

            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            if (markers == null && options != null) {
              ((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this)).setVisible(true);
            }
            if (markers != null || options != null) {
              Object[] labelArgs = MemberLookup.args(labelKey,
                decryptString(-1511106030 - 32426, 1511106030 + 23315, (int) lambdaKey), new Object[0]);
              Method labelMethod = MemberLookup.method(6860301501809416582L, lambdaKey);
              Object label;
              try {
                label = labelMethod.invoke(null, labelArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] buttonArgs = MemberLookup.args(label, high, (short) middle, (short) low);
              Method buttonFactory = MemberLookup.method(6732815282622135320L, lambdaKey);
              JButton backButton;
              try {
                backButton = (JButton) buttonFactory.invoke(this, buttonArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              backButton.putClientProperty(decryptString(-1511106030 - 32425, 1511106030 + 32743, (int) lambdaKey),
                                           new JBColor(671088640, 872415231));
              backButton.setIcon(AllIcons.Actions.Back);
              backButton.addActionListener((event) -> options.run());

              horizontalGroup.addComponent(backButton);
              verticalGroup.addComponent(backButton);
            }
            if (markers != null || options == null) {
              ((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this)).setVisible(false);
            }

            ((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this)).revalidate();
            ((JComponent) MemberLookup.field(6754329872957965625L, lambdaKey).get(this)).repaint();
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, callbackKey);
      Method register = MemberLookup.method(-5928901033371525306L, key);
      try {
        register.invoke(content, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JComponent createContentPanel(long key) {
    try {
      long partsKey = key ^ 0x3eda9a14dc73L;
      int high = (int) (partsKey >>> 32);
      int middle = (int) (partsKey << 32 >>> 48);
      int low = (int) (partsKey << 48 >>> 48);
      Object[] arguments = MemberLookup.args(high, (short) middle, (short) low);
      Method factory = MemberLookup.method(-5326573223794328613L, key);
      try {
        return (JBPanel) factory.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void rebuildPages(long key) {
    try {
      long callbackKey = key ^ 0x7551df6524e8L;
      SessionContent content = (SessionContent) MemberLookup.field(-1206800127922845179L, key).get(this);
      Object[] arguments = MemberLookup.args(MemberLookup.field(-1199574401834376070L, key).get(null),
        (Consumer<Page>) page -> {
          try {
            long lambdaKey = 129966255302626L;
            long pageKey = lambdaKey ^ 0x181e8006a07aL;
            int high = (int) (pageKey >>> 32);
            int middle = (int) (pageKey << 32 >>> 48);
            int low = (int) (pageKey << 48 >>> 48);
            long stepKey = lambdaKey ^ 0x3d87348667efL;
            ((JComponent) MemberLookup.field(-2013555295239551947L, lambdaKey).get(this)).removeAll();
            Marker[] markers = PageView.markers();

            GroupLayout layout = new GroupLayout((JComponent) MemberLookup.field(-2013555295239551947L, lambdaKey).get(this));
            ((JComponent) MemberLookup.field(-2013555295239551947L, lambdaKey).get(this)).setLayout(layout);

            var horizontalGroup = layout.createSequentialGroup();
            var verticalGroup = layout.createSequentialGroup();

            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            if (markers != null) {
              return;
            }
            if (page != null) {
              Object[] pageArgs = MemberLookup.args(high, (short) middle, (short) low, page,
                MemberLookup.field(-2013318628784691213L, lambdaKey).get(this),
                MemberLookup.field(-2013474997902055828L, lambdaKey).get(this));
              Method pageFactory = MemberLookup.method(-1968321772340402639L, lambdaKey);
              PageView component;
              try {
                component = (PageView) pageFactory.invoke(null, pageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if (component instanceof WizardStep) {
                WizardStep step = (WizardStep) component;
                Object[] stepArgs = MemberLookup.args(stepKey, true);
                Method stepMethod = MemberLookup.method(-2013369372305116789L, lambdaKey);
                try {
                  stepMethod.invoke(step, stepArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              horizontalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
              verticalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
            }

            ((JComponent) MemberLookup.field(-2013555295239551947L, lambdaKey).get(this)).revalidate();
            ((JComponent) MemberLookup.field(-2013555295239551947L, lambdaKey).get(this)).repaint();
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, callbackKey);
      Method register = MemberLookup.method(-1175035908459340465L, key);
      try {
        register.invoke(content, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String decryptString(int selector, int mix, int key) {
    int slot = (selector ^ key ^ 0xffff853f) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 165; break;
        case 1: seed = 69; break;
        case 2: seed = 224; break;
        case 3: seed = 10; break;
        case 4: seed = 61; break;
        case 5: seed = 75; break;
        case 6: seed = 109; break;
        case 7: seed = 158; break;
        case 8: seed = 90; break;
        case 9: seed = 160; break;
        case 10: seed = 231; break;
        case 11: seed = 81; break;
        case 12: seed = 9; break;
        case 13: seed = 168; break;
        case 14: seed = 62; break;
        case 15: seed = 202; break;
        case 16: seed = 184; break;
        case 17: seed = 70; break;
        case 18: seed = 108; break;
        case 19: seed = 52; break;
        case 20: seed = 209; break;
        case 21: seed = 159; break;
        case 22: seed = 111; break;
        case 23: seed = 229; break;
        case 24: seed = 65; break;
        case 25: seed = 88; break;
        case 26: seed = 211; break;
        case 27: seed = 106; break;
        case 28: seed = 215; break;
        case 29: seed = 255; break;
        case 30: seed = 4; break;
        case 31: seed = 191; break;
        case 32: seed = 155; break;
        case 33: seed = 1; break;
        case 34: seed = 66; break;
        case 35: seed = 172; break;
        case 36: seed = 244; break;
        case 37: seed = 126; break;
        case 38: seed = 127; break;
        case 39: seed = 114; break;
        case 40: seed = 33; break;
        case 41: seed = 216; break;
        case 42: seed = 167; break;
        case 43: seed = 100; break;
        case 44: seed = 249; break;
        case 45: seed = 107; break;
        case 46: seed = 247; break;
        case 47: seed = 179; break;
        case 48: seed = 195; break;
        case 49: seed = 16; break;
        case 50: seed = 242; break;
        case 51: seed = 34; break;
        case 52: seed = 173; break;
        case 53: seed = 113; break;
        case 54: seed = 221; break;
        case 55: seed = 63; break;
        case 56: seed = 42; break;
        case 57: seed = 227; break;
        case 58: seed = 86; break;
        case 59: seed = 87; break;
        case 60: seed = 166; break;
        case 61: seed = 122; break;
        case 62: seed = 96; break;
        case 63: seed = 44; break;
        case 64: seed = 197; break;
        case 65: seed = 37; break;
        case 66: seed = 19; break;
        case 67: seed = 192; break;
        case 68: seed = 226; break;
        case 69: seed = 39; break;
        case 70: seed = 117; break;
        case 71: seed = 58; break;
        case 72: seed = 232; break;
        case 73: seed = 92; break;
        case 74: seed = 194; break;
        case 75: seed = 41; break;
        case 76: seed = 164; break;
        case 77: seed = 53; break;
        case 78: seed = 85; break;
        case 79: seed = 148; break;
        case 80: seed = 177; break;
        case 81: seed = 7; break;
        case 82: seed = 248; break;
        case 83: seed = 22; break;
        case 84: seed = 60; break;
        case 85: seed = 212; break;
        case 86: seed = 213; break;
        case 87: seed = 189; break;
        case 88: seed = 154; break;
        case 89: seed = 208; break;
        case 90: seed = 237; break;
        case 91: seed = 105; break;
        case 92: seed = 102; break;
        case 93: seed = 13; break;
        case 94: seed = 146; break;
        case 95: seed = 50; break;
        case 96: seed = 83; break;
        case 97: seed = 157; break;
        case 98: seed = 97; break;
        case 99: seed = 225; break;
        case 100: seed = 131; break;
        case 101: seed = 193; break;
        case 102: seed = 78; break;
        case 103: seed = 132; break;
        case 104: seed = 38; break;
        case 105: seed = 17; break;
        case 106: seed = 149; break;
        case 107: seed = 130; break;
        case 108: seed = 72; break;
        case 109: seed = 89; break;
        case 110: seed = 26; break;
        case 111: seed = 239; break;
        case 112: seed = 199; break;
        case 113: seed = 176; break;
        case 114: seed = 48; break;
        case 115: seed = 82; break;
        case 116: seed = 196; break;
        case 117: seed = 230; break;
        case 118: seed = 205; break;
        case 119: seed = 36; break;
        case 120: seed = 222; break;
        case 121: seed = 67; break;
        case 122: seed = 59; break;
        case 123: seed = 35; break;
        case 124: seed = 18; break;
        case 125: seed = 201; break;
        case 126: seed = 251; break;
        case 127: seed = 77; break;
        case 128: seed = 51; break;
        case 129: seed = 238; break;
        case 130: seed = 76; break;
        case 131: seed = 2; break;
        case 132: seed = 91; break;
        case 133: seed = 198; break;
        case 134: seed = 29; break;
        case 135: seed = 183; break;
        case 136: seed = 140; break;
        case 137: seed = 187; break;
        case 138: seed = 156; break;
        case 139: seed = 142; break;
        case 140: seed = 171; break;
        case 141: seed = 204; break;
        case 142: seed = 24; break;
        case 143: seed = 116; break;
        case 144: seed = 0; break;
        case 145: seed = 217; break;
        case 146: seed = 233; break;
        case 147: seed = 190; break;
        case 148: seed = 137; break;
        case 149: seed = 120; break;
        case 150: seed = 200; break;
        case 151: seed = 162; break;
        case 152: seed = 119; break;
        case 153: seed = 250; break;
        case 154: seed = 235; break;
        case 155: seed = 254; break;
        case 156: seed = 21; break;
        case 157: seed = 73; break;
        case 158: seed = 14; break;
        case 159: seed = 144; break;
        case 160: seed = 181; break;
        case 161: seed = 125; break;
        case 162: seed = 11; break;
        case 163: seed = 54; break;
        case 164: seed = 23; break;
        case 165: seed = 243; break;
        case 166: seed = 151; break;
        case 167: seed = 240; break;
        case 168: seed = 40; break;
        case 169: seed = 47; break;
        case 170: seed = 98; break;
        case 171: seed = 101; break;
        case 172: seed = 55; break;
        case 173: seed = 31; break;
        case 174: seed = 128; break;
        case 175: seed = 103; break;
        case 176: seed = 45; break;
        case 177: seed = 20; break;
        case 178: seed = 163; break;
        case 179: seed = 180; break;
        case 180: seed = 145; break;
        case 181: seed = 246; break;
        case 182: seed = 15; break;
        case 183: seed = 218; break;
        case 184: seed = 93; break;
        case 185: seed = 71; break;
        case 186: seed = 174; break;
        case 187: seed = 95; break;
        case 188: seed = 147; break;
        case 189: seed = 99; break;
        case 190: seed = 118; break;
        case 191: seed = 223; break;
        case 192: seed = 27; break;
        case 193: seed = 94; break;
        case 194: seed = 188; break;
        case 195: seed = 220; break;
        case 196: seed = 30; break;
        case 197: seed = 236; break;
        case 198: seed = 49; break;
        case 199: seed = 138; break;
        case 200: seed = 203; break;
        case 201: seed = 207; break;
        case 202: seed = 152; break;
        case 203: seed = 110; break;
        case 204: seed = 219; break;
        case 205: seed = 178; break;
        case 206: seed = 241; break;
        case 207: seed = 150; break;
        case 208: seed = 210; break;
        case 209: seed = 46; break;
        case 210: seed = 12; break;
        case 211: seed = 139; break;
        case 212: seed = 115; break;
        case 213: seed = 206; break;
        case 214: seed = 143; break;
        case 215: seed = 161; break;
        case 216: seed = 228; break;
        case 217: seed = 129; break;
        case 218: seed = 56; break;
        case 219: seed = 133; break;
        case 220: seed = 123; break;
        case 221: seed = 182; break;
        case 222: seed = 8; break;
        case 223: seed = 5; break;
        case 224: seed = 3; break;
        case 225: seed = 175; break;
        case 226: seed = 28; break;
        case 227: seed = 170; break;
        case 228: seed = 134; break;
        case 229: seed = 84; break;
        case 230: seed = 68; break;
        case 231: seed = 79; break;
        case 232: seed = 64; break;
        case 233: seed = 121; break;
        case 234: seed = 80; break;
        case 235: seed = 252; break;
        case 236: seed = 124; break;
        case 237: seed = 153; break;
        case 238: seed = 136; break;
        case 239: seed = 141; break;
        case 240: seed = 169; break;
        case 241: seed = 104; break;
        case 242: seed = 245; break;
        case 243: seed = 214; break;
        case 244: seed = 6; break;
        case 245: seed = 25; break;
        case 246: seed = 74; break;
        case 247: seed = 112; break;
        case 248: seed = 185; break;
        case 249: seed = 135; break;
        case 250: seed = 253; break;
        case 251: seed = 57; break;
        case 252: seed = 32; break;
        case 253: seed = 43; break;
        case 254: seed = 186; break;
        default: seed = 234; break;
      }
      int mixed = mix ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
