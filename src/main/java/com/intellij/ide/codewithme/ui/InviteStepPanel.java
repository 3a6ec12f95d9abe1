package com.intellij.ide.codewithme.ui;

import com.intellij.ide.collab.FlowFlag;
import com.intellij.ide.remote.session.ActionStep;
import com.intellij.ide.remote.session.ButtonStep;
import com.intellij.ide.remote.session.CommandStep;
import com.intellij.ide.remote.session.LicenseSelection;
import com.intellij.ide.remote.session.LinkStep;
import com.intellij.ide.remote.session.ListItem;
import com.intellij.ide.remote.session.StepInfo;
import com.intellij.ide.remote.session.TitledStep;
import com.intellij.ide.remote.session.WizardState;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class InviteStepPanel extends WizardStep<WizardState> {
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[17];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u001f';
    int position = -1;
    int key = 71;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        switch (index % 7) {
          case 0:
            chars[index] = (char) (chars[index] ^ (46 ^ key));
            break;
          case 1:
            chars[index] = (char) (chars[index] ^ (8 ^ key));
            break;
          case 2:
            chars[index] = (char) (chars[index] ^ (117 ^ key));
            break;
          case 3:
            chars[index] = (char) (chars[index] ^ (81 ^ key));
            break;
          case 4:
            chars[index] = (char) (chars[index] ^ (7 ^ key));
            break;
          case 5:
            chars[index] = (char) (chars[index] ^ (106 ^ key));
            break;
          default:
            chars[index] = (char) (chars[index] ^ (127 ^ key));
            break;
        }
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // the second block is decoded with another key
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      key = 116;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  InviteStepPanel(int keyHigh, @NotNull WizardState state, short keyMid, short keyLow) {
    super(checkState(state), ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x52c414123a5L);
  }

  private static WizardState checkState(WizardState state) {
    if (state == null) {
      throwIllegalState(0);
    }
    return state;
  }

  @Override
  protected boolean isHeaderVisible() {
    return true;
  }

  @Override
  int getGap(long key) {
    return 0;
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x7c5e17a29bfbL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long summaryKey = key ^ 0x5975292ae2a5L;
      long buttonListKey = key ^ 0x22eac5814f5fL;
      JBPanel panel = (JBPanel) invoke(null, ReflectionHelper.args(panelKeyHigh, (short) panelKeyMid, (short) panelKeyLow),
                                       ReflectionHelper.method(-1036822579998360493L, key));
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      JComponent summaryPanel = (JComponent) invoke(this, ReflectionHelper.args(summaryKey),
                                                    ReflectionHelper.method(-1135728099283894980L, key));
      JComponent buttonListPanel = (JComponent) invoke(this, ReflectionHelper.args(buttonListKey),
                                                       ReflectionHelper.method(-1135670496023615663L, key));

      horizontalGroup
                     .addGap(0, 0, 32767)
                     .addGroup(
                       layout
                         .createParallelGroup(GroupLayout.Alignment.CENTER)
                         .addComponent(summaryPanel)
                         .addComponent(buttonListPanel)
                     )
                     .addGap(0, 0, 32767);
      verticalGroup
                   .addGap(0, 0, 32767)
                   .addComponent(summaryPanel)
                   .addGap(JBUI.scale(40))
                   .addComponent(buttonListPanel)
                   .addGap(JBUI.scale(14))
                   .addGap(0, 0, 32767);
      if (key >= 0L && panel == null) {
        invoke(null, ReflectionHelper.args(1), ReflectionHelper.method(-1134924675295825398L, key));
      }
      return panel;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NotNull
  private JComponent createSummaryPanel(long key) {
    try {
      long panelKey = key ^ 0x252b3e88795eL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long listenerKey = key ^ 0x7985ed0e8185L;
      int listenerKeyHigh = (int) (listenerKey >>> 32);
      int listenerKeyMid = (int) (listenerKey << 32 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 48 >>> 48);
      final JBPanel panel = (JBPanel) invoke(null, ReflectionHelper.args(panelKeyHigh, (short) panelKeyMid, (short) panelKeyLow),
                                             ReflectionHelper.method(1385189137396342518L, key));

      WizardState state = (WizardState) ReflectionHelper.field(1385960515501733502L, key).get(this);
      invoke(state, ReflectionHelper.args(
        ReflectionHelper.field(1385001660058337729L, key).get(null), listenerKeyHigh, (short) listenerKeyMid,
        ReflectionHelper.field(1340852723233021613L, key).get(null), (short) listenerKeyLow,
        (Consumer<Pair>) pair -> {
          try {
            long lambdaKey = 73140236022638L;
            long titleKey = lambdaKey ^ 0x2fcb61f7995fL;
            long subtitleKey = lambdaKey ^ 0x2b60c3ce91b9L;
            panel.removeAll();

            final GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            FlowFlag[] flags = FlowState.flags();

            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            final String title = (String) pair.first;
            final StepInfo stepInfo = (StepInfo) pair.second;
            if (flags != null) {
              return;
            }

            if (title != null && stepInfo != null) {
              final JLabel iconLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
              final boolean titled = stepInfo instanceof TitledStep;
              final String titleText = titled
                                       ? title
                                       : (String) invoke(null, ReflectionHelper.args(titleKey, stepInfo),
                                                         ReflectionHelper.method(8094681655881715354L, lambdaKey));
              final JLabel titleLabel = new JLabel(titleText);
              final JLabel subtitleLabel = titled
                                           ? new JLabel((String) invoke(null, ReflectionHelper.args(
                                               subtitleKey,
                                               decrypt(1237956150 - (char) -30839, -1237956150 - -(char) -27526, (int) lambdaKey),
                                               new Object[0]), ReflectionHelper.method(8218379819872089279L, lambdaKey)))
                                           : null;

              titleLabel.setFont(JBFont.regular().biggerOn(titled ? 17.0F : 11.0F).asBold());

              horizontalGroup.addComponent(iconLabel).addComponent(titleLabel);
              if (subtitleLabel != null) horizontalGroup.addComponent(subtitleLabel);

              verticalGroup
                .addGap(JBUI.scale(8))
                .addComponent(iconLabel)
                .addGap(JBUI.scale(14))
                .addComponent(titleLabel);
              if (subtitleLabel != null) verticalGroup.addGap(JBUI.scale(6)).addComponent(subtitleLabel);
            }
            panel.revalidate();
            panel.repaint();
          }
          catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }), ReflectionHelper.method(1385247308640327166L, key));

      if (key > 0L && panel == null) {
        invoke(null, ReflectionHelper.args(2), ReflectionHelper.method(1340570139526975663L, key));
      }
      return panel;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NlsSafe
  private static String getTitleText(long key, StepInfo stepInfo) {
    try {
      long messageKey = key ^ 0x4aba23908e6L;
      long countKey = key ^ 0x1b60ccd36f6cL;
      FlowFlag[] flags = FlowState.flags();
      boolean matches = stepInfo instanceof ButtonStep;
      if (flags == null) {
        if (matches) {
          return (String) invoke(null, ReflectionHelper.args(
                                   messageKey,
                                   decrypt(675141570 + (char) -8140, 675272640 - (char) -6724, (int) key),
                                   new Object[0]),
                                 ReflectionHelper.method(-1489949116774388256L, key));
        }
        matches = stepInfo instanceof LicenseSelection;
      }
      if (!matches) {
        return decrypt(675141570 + (char) -8142, -675141570 + -(char) -21508, (int) key);
      }
      LicenseSelection selection = (LicenseSelection) stepInfo;
      String format = decrypt(675141570 + (char) -8139, 675272640 - (char) -5267, (int) key);
      Object[] formatArgs = new Object[1];
      int count = (Integer) invoke(selection, ReflectionHelper.args(countKey), ReflectionHelper.method(-1654704176609000702L, key));
      formatArgs[0] = count;
      return (String) invoke(null, ReflectionHelper.args(messageKey, format, formatArgs),
                             ReflectionHelper.method(-1489949116774388256L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NotNull
  private JComponent createButtonListPanel(long key) {
    try {
      long panelKey = key ^ 0x5eb4d223d4a4L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long listenerKey = key ^ 0x70dda0bf7569L;
      final JBPanel panel = (JBPanel) invoke(null, ReflectionHelper.args(panelKeyHigh, (short) panelKeyMid, (short) panelKeyLow),
                                             ReflectionHelper.method(-4700819364703194356L, key));

      WizardState state = (WizardState) ReflectionHelper.field(-4701318064395183228L, key).get(this);
      invoke(state, ReflectionHelper.args(
        ReflectionHelper.field(-4695920372928805347L, key).get(null),
        (Consumer<List>) items -> {
          try {
            long lambdaKey = 112404509479043L;
            long buttonKey = lambdaKey ^ 0x44c91aa7ce1dL;
            long firstButtonKey = lambdaKey ^ 0x408c790f386fL;
            long firstButtonExtraKey = lambdaKey ^ 0x31faffc6088aL;
            long trailingButtonKey = lambdaKey ^ 0xf8cb5fc4ff8L;
            panel.removeAll();
            GroupLayout layout = new GroupLayout(panel);
            FlowFlag[] flags = FlowState.flags();
            panel.setLayout(layout);

            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            final List<JButton> buttons = new ArrayList<>();
            if (flags != null) {
              return;
            }

            if (items != null) {
              for (int i = 0;
                   i < (Integer) invoke(items, ReflectionHelper.noArgs(), ReflectionHelper.method(-3323394094060434386L, lambdaKey));
                   i++) {
                final Object item = invoke(items, ReflectionHelper.args(i), ReflectionHelper.method(-3321924535288861698L, lambdaKey));
                final JButton button = (JButton) invoke(this, ReflectionHelper.args((ListItem) item, buttonKey),
                                                        ReflectionHelper.method(-3191861635732031679L, lambdaKey));
                if (i == 0) {
                  invoke(this, ReflectionHelper.args(button, firstButtonKey), ReflectionHelper.method(-3302307379656487540L, lambdaKey));
                  invoke(this, ReflectionHelper.args(button, firstButtonExtraKey), ReflectionHelper.method(-3205534621719292889L, lambdaKey));
                }
                invoke(buttons, ReflectionHelper.args(button), ReflectionHelper.method(-3251625276829502481L, lambdaKey));
                final int width = JBUI.scale(286);
                final int height = JBUI.scale(46);
                horizontalGroup.addComponent(button, -1, width, width);
                verticalGroup.addComponent(button, -1, height, height);
                if (i < (Integer) invoke(items, ReflectionHelper.noArgs(), ReflectionHelper.method(-3323394094060434386L, lambdaKey)) - 1) {
                  verticalGroup.addGap(JBUI.scale(6));
                }
              }
              verticalGroup.addGap(JBUI.scale(24));

              final JButton trailingButton = (JButton) invoke(null, ReflectionHelper.args(trailingButtonKey),
                                                              ReflectionHelper.method(-3191707812516934514L, lambdaKey));
              horizontalGroup.addComponent(trailingButton);
              verticalGroup.addComponent(trailingButton);
              verticalGroup.addGap(JBUI.scale(8));
            }
            layout.linkSize(0, (Component[]) invoke(buttons, ReflectionHelper.args(new JButton[0]),
                                                    ReflectionHelper.method(-3191773035519166104L, lambdaKey)));
            panel.revalidate();
            panel.repaint();
          }
          catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }, listenerKey), ReflectionHelper.method(-4742173183431832370L, key));

      if (key >= 0L && panel == null) {
        invoke(null, ReflectionHelper.args(3), ReflectionHelper.method(-4656490088083227307L, key));
      }
      return panel;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NotNull
  private JButton createActionButton(@NotNull ListItem item, long key) {
    try {
      long titleKey = key ^ 0x409dbe9e763eL;
      long linkButtonKey = key ^ 0x207739e3bb17L;
      int linkButtonKeyHigh = (int) (linkButtonKey >>> 32);
      int linkButtonKeyMid = (int) (linkButtonKey << 32 >>> 48);
      int linkButtonKeyLow = (int) (linkButtonKey << 48 >>> 48);
      long headerKey = key ^ 0x3021e86cc869L;
      int headerKeyHigh = (int) (headerKey >>> 32);
      int headerKeyMid = (int) (headerKey << 32 >>> 48);
      int headerKeyLow = (int) (headerKey << 48 >>> 48);
      long commandButtonKey = key ^ 0x77aba67c7701L;
      long actionButtonKey = key ^ 0xcf3bf619e7eL;
      FlowFlag[] flags = FlowState.flags();
      if (flags == null && item == null) {
        invoke(null, ReflectionHelper.args(4), ReflectionHelper.method(2136620854104973203L, key));
      }
      final String title = (String) invoke(item, ReflectionHelper.args(titleKey), ReflectionHelper.method(2136689070719306630L, key));

      boolean matches = item instanceof LinkStep;
      if (key >= 0L && flags == null) {
        if (matches) {
          final LinkStep linkStep = (LinkStep) item;
          JButton button = (JButton) invoke(this, ReflectionHelper.args(title, linkButtonKeyHigh, (short) linkButtonKeyMid, (short) linkButtonKeyLow),
                                            ReflectionHelper.method(2136536487941717201L, key));
          button.addActionListener(event -> {
            try {
              long listenerKey = 134055261029722L;
              invoke(linkStep, ReflectionHelper.args(listenerKey ^ 0x3d5dabae5a99L), ReflectionHelper.method(-4152145346248374260L, listenerKey));
            }
            catch (Throwable e) {
              throw sneakyThrow(e);
            }
          });
          if (key > 0L && button == null) {
            invoke(null, ReflectionHelper.args(5), ReflectionHelper.method(2136620854104973203L, key));
          }
          return button;
        }
        matches = item instanceof CommandStep;
      }

      if (flags == null) {
        if (matches) {
          final CommandStep commandStep = (CommandStep) item;
          final String header = (String) invoke(commandStep, ReflectionHelper.args(headerKeyHigh, (short) headerKeyMid, (short) headerKeyLow),
                                                ReflectionHelper.method(2136782346255751855L, key));

          invoke(null, ReflectionHelper.args(commandStep), ReflectionHelper.method(2026608802777504809L, key));
          JButton button = (JButton) invoke(this, ReflectionHelper.args(
                                              commandButtonKey, title, header,
                                              (Supplier<CompletionStage>) () -> commandStep.execute()),
                                            ReflectionHelper.method(2136824640043021515L, key));
          if (key > 0L && button == null) {
            invoke(null, ReflectionHelper.args(6), ReflectionHelper.method(2136620854104973203L, key));
          }
          return button;
        }
        matches = item instanceof ActionStep;
      }

      if (!matches) {
        String itemText = String.valueOf(item);
        throw new IllegalArgumentException(decrypt(746312580 + 28630, 746312580 + (char) -28445, (int) key) + itemText);
      }
      final ActionStep actionStep = (ActionStep) item;
      JButton button = (JButton) invoke(null, ReflectionHelper.args(
                                          actionButtonKey, title,
                                          ReflectionHelper.field(2019260207506530644L, key).get(this)),
                                        ReflectionHelper.method(2034504448563329615L, key));
      button.addActionListener(event -> {
        try {
          long listenerKey = 18252580756084L;
          invoke(actionStep, ReflectionHelper.args(listenerKey ^ 0x4bf131ae0f88L), ReflectionHelper.method(-7399809665473623248L, listenerKey));
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      });
      if (key > 0L && button == null) {
        invoke(null, ReflectionHelper.args(7), ReflectionHelper.method(2136620854104973203L, key));
      }
      return button;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void throwIllegalState(int kind) {
    long key = 21251849601701L;
    FlowFlag[] flags = FlowState.flags();
    String format;
    switch (kind) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        format = decrypt(351398670 + 13398, -351398670 - 15375, (int) key);
        break;
      default:
        format = decrypt(351398670 + 13401, 351398670 + (char) -28133, (int) key);
        break;
    }

    final Object[] args;
    if (flags != null) {
      args = new Object[kind];
      args[1] = decrypt(351398670 + 13406, -351398670 - 32429, (int) key);
      args[2] = decrypt(351398670 + 13412, -351398670 - 22281, (int) key);
    }
    else {
      switch (kind) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
          args = new Object[2];
          args[0] = decrypt(351398670 + 13404, 351398670 + 8400, (int) key);
          break;
        case 4:
          args = new Object[3];
          args[0] = decrypt(351398670 + 13405, -351398670 + -(char) -30494, (int) key);
          break;
        default:
          args = new Object[3];
          args[0] = decrypt(351398670 + 13399, 351398670 + 20774, (int) key);
          break;
      }
      switch (kind) {
        case 1:
          args[1] = decrypt(351398670 + 13403, 351398670 + 27580, (int) key);
          break;
        case 2:
          args[1] = decrypt(351398670 + 13408, 351398670 + 18460, (int) key);
          break;
        case 3:
          args[1] = decrypt(351398670 + 13409, -351398670 - 22315, (int) key);
          break;
        case 5:
        case 6:
        case 7:
          args[1] = decrypt(351398670 + 13406, -351398670 - 32429, (int) key);
          break;
        default:
          args[1] = decrypt(351398670 + 13402, 351398670 + 27012, (int) key);
          break;
      }
      switch (kind) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
          break;
        case 4:
          args[2] = decrypt(351398670 + 13412, -351398670 - 22281, (int) key);
          break;
        default:
          args[2] = decrypt(351398670 + 13407, -351398670 - 28823, (int) key);
          break;
      }
    }

    String message = String.format(format, args);
    RuntimeException exception;
    switch (kind) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  private static String decrypt(int id, int salt, int key) {
    int index = (id ^ key ^ 0x5dc7) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 17; break;
        case 1: shift = 75; break;
        case 2: shift = 92; break;
        case 3: shift = 24; break;
        case 4: shift = 19; break;
        case 5: shift = 99; break;
        case 6: shift = 227; break;
        case 7: shift = 13; break;
        case 8: shift = 251; break;
        case 9: shift = 46; break;
        case 10: shift = 166; break;
        case 11: shift = 217; break;
        case 12: shift = 51; break;
        case 13: shift = 172; break;
        case 14: shift = 70; break;
        case 15: shift = 154; break;
        case 16: shift = 193; break;
        case 17: shift = 136; break;
        case 18: shift = 176; break;
        case 19: shift = 84; break;
        case 20: shift = 177; break;
        case 21: shift = 206; break;
        case 22: shift = 129; break;
        case 23: shift = 64; break;
        case 24: shift = 209; break;
        case 25: shift = 109; break;
        case 26: shift = 90; break;
        case 27: shift = 7; break;
        case 28: shift = 61; break;
        case 29: shift = 1; break;
        case 30: shift = 66; break;
        case 31: shift = 218; break;
        case 32: shift = 207; break;
        case 33: shift = 45; break;
        case 34: shift = 220; break;
        case 35: shift = 140; break;
        case 36: shift = 173; break;
        case 37: shift = 5; break;
        case 38: shift = 178; break;
        case 39: shift = 202; break;
        case 40: shift = 108; break;
        case 41: shift = 148; break;
        case 42: shift = 139; break;
        case 43: shift = 216; break;
        case 44: shift = 215; break;
        case 45: shift = 39; break;
        case 46: shift = 78; break;
        case 47: shift = 56; break;
        case 48: shift = 85; break;
        case 49: shift = 240; break;
        case 50: shift = 87; break;
        case 51: shift = 226; break;
        case 52: shift = 121; break;
        case 53: shift = 153; break;
        case 54: shift = 249; break;
        case 55: shift = 236; break;
        case 56: shift = 80; break;
        case 57: shift = 132; break;
        case 58: shift = 86; break;
        case 59: shift = 229; break;
        case 60: shift = 250; break;
        case 61: shift = 142; break;
        case 62: shift = 234; break;
        case 63: shift = 44; break;
        case 64: shift = 137; break;
        case 65: shift = 184; break;
        case 66: shift = 69; break;
        case 67: shift = 180; break;
        case 68: shift = 50; break;
        case 69: shift = 27; break;
        case 70: shift = 41; break;
        case 71: shift = 29; break;
        case 72: shift = 149; break;
        case 73: shift = 110; break;
        case 74: shift = 88; break;
        case 75: shift = 192; break;
        case 76: shift = 20; break;
        case 77: shift = 253; break;
        case 78: shift = 150; break;
        case 79: shift = 141; break;
        case 80: shift = 128; break;
        case 81: shift = 53; break;
        case 82: shift = 169; break;
        case 83: shift = 48; break;
        case 84: shift = 168; break;
        case 85: shift = 175; break;
        case 86: shift = 89; break;
        case 87: shift = 118; break;
        case 88: shift = 25; break;
        case 89: shift = 241; break;
        case 90: shift = 247; break;
        case 91: shift = 42; break;
        case 92: shift = 97; break;
        case 93: shift = 165; break;
        case 94: shift = 54; break;
        case 95: shift = 159; break;
        case 96: shift = 49; break;
        case 97: shift = 152; break;
        case 98: shift = 9; break;
        case 99: shift = 134; break;
        case 100: shift = 12; break;
        case 101: shift = 11; break;
        case 102: shift = 30; break;
        case 103: shift = 101; break;
        case 104: shift = 23; break;
        case 105: shift = 43; break;
        case 106: shift = 230; break;
        case 107: shift = 182; break;
        case 108: shift = 155; break;
        case 109: shift = 219; break;
        case 110: shift = 185; break;
        case 111: shift = 68; break;
        case 112: shift = 190; break;
        case 113: shift = 103; break;
        case 114: shift = 223; break;
        case 115: shift = 248; break;
        case 116: shift = 188; break;
        case 117: shift = 143; break;
        case 118: shift = 111; break;
        case 119: shift = 15; break;
        case 120: shift = 167; break;
        case 121: shift = 239; break;
        case 122: shift = 232; break;
        case 123: shift = 245; break;
        case 124: shift = 199; break;
        case 125: shift = 224; break;
        case 126: shift = 214; break;
        case 127: shift = 21; break;
        case 128: shift = 125; break;
        case 129: shift = 115; break;
        case 130: shift = 83; break;
        case 131: shift = 93; break;
        case 132: shift = 77; break;
        case 133: shift = 72; break;
        case 134: shift = 96; break;
        case 135: shift = 107; break;
        case 136: shift = 116; break;
        case 137: shift = 71; break;
        case 138: shift = 156; break;
        case 139: shift = 6; break;
        case 140: shift = 112; break;
        case 141: shift = 243; break;
        case 142: shift = 203; break;
        case 143: shift = 26; break;
        case 144: shift = 120; break;
        case 145: shift = 123; break;
        case 146: shift = 221; break;
        case 147: shift = 40; break;
        case 148: shift = 28; break;
        case 149: shift = 0; break;
        case 150: shift = 196; break;
        case 151: shift = 14; break;
        case 152: shift = 130; break;
        case 153: shift = 127; break;
        case 154: shift = 95; break;
        case 155: shift = 161; break;
        case 156: shift = 81; break;
        case 157: shift = 62; break;
        case 158: shift = 222; break;
        case 159: shift = 124; break;
        case 160: shift = 151; break;
        case 161: shift = 135; break;
        case 162: shift = 31; break;
        case 163: shift = 36; break;
        case 164: shift = 100; break;
        case 165: shift = 213; break;
        case 166: shift = 102; break;
        case 167: shift = 186; break;
        case 168: shift = 252; break;
        case 169: shift = 57; break;
        case 170: shift = 157; break;
        case 171: shift = 4; break;
        case 172: shift = 47; break;
        case 173: shift = 73; break;
        case 174: shift = 147; break;
        case 175: shift = 189; break;
        case 176: shift = 238; break;
        case 177: shift = 164; break;
        case 178: shift = 160; break;
        case 179: shift = 205; break;
        case 180: shift = 22; break;
        case 181: shift = 233; break;
        case 182: shift = 94; break;
        case 183: shift = 133; break;
        case 184: shift = 231; break;
        case 185: shift = 198; break;
        case 186: shift = 162; break;
        case 187: shift = 170; break;
        case 188: shift = 208; break;
        case 189: shift = 225; break;
        case 190: shift = 158; break;
        case 191: shift = 74; break;
        case 192: shift = 191; break;
        case 193: shift = 76; break;
        case 194: shift = 33; break;
        case 195: shift = 255; break;
        case 196: shift = 79; break;
        case 197: shift = 106; break;
        case 198: shift = 18; break;
        case 199: shift = 254; break;
        case 200: shift = 210; break;
        case 201: shift = 201; break;
        case 202: shift = 204; break;
        case 203: shift = 131; break;
        case 204: shift = 122; break;
        case 205: shift = 117; break;
        case 206: shift = 35; break;
        case 207: shift = 38; break;
        case 208: shift = 67; break;
        case 209: shift = 59; break;
        case 210: shift = 16; break;
        case 211: shift = 2; break;
        case 212: shift = 52; break;
        case 213: shift = 105; break;
        case 214: shift = 146; break;
        case 215: shift = 237; break;
        case 216: shift = 65; break;
        case 217: shift = 113; break;
        case 218: shift = 58; break;
        case 219: shift = 235; break;
        case 220: shift = 212; break;
        case 221: shift = 55; break;
        case 222: shift = 91; break;
        case 223: shift = 3; break;
        case 224: shift = 98; break;
        case 225: shift = 34; break;
        case 226: shift = 174; break;
        case 227: shift = 197; break;
        case 228: shift = 126; break;
        case 229: shift = 246; break;
        case 230: shift = 187; break;
        case 231: shift = 183; break;
        case 232: shift = 104; break;
        case 233: shift = 82; break;
        case 234: shift = 181; break;
        case 235: shift = 144; break;
        case 236: shift = 32; break;
        case 237: shift = 8; break;
        case 238: shift = 114; break;
        case 239: shift = 179; break;
        case 240: shift = 37; break;
        case 241: shift = 119; break;
        case 242: shift = 200; break;
        case 243: shift = 195; break;
        case 244: shift = 138; break;
        case 245: shift = 145; break;
        case 246: shift = 244; break;
        case 247: shift = 163; break;
        case 248: shift = 60; break;
        case 249: shift = 228; break;
        case 250: shift = 10; break;
        case 251: shift = 194; break;
        case 252: shift = 63; break;
        case 253: shift = 171; break;
        case 254: shift = 242; break;
        default: shift = 211; break;
      }

      int seed = salt ^ key;
      int evenKey = (seed & 0xff) - shift;
      if (evenKey < 0)
        evenKey += 256;
      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0)
        oddKey += 256;

      for (int i = 0; i < chars.length; i++) {
        switch (i % 2) {
          case 0:
            chars[i] = (char) (chars[i] ^ evenKey);
            evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            break;
          default:
            chars[i] = (char) (chars[i] ^ oddKey);
            oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            break;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Arguments are packed before the method is resolved; exceptions of the target are rethrown unwrapped.
  private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
