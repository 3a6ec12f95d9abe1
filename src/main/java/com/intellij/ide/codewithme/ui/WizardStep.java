/*
 * Builds one step of a wizard as a panel in BorderLayout with three regions: a title label, a
 * content panel supplied by a subclass, and a banner area that shows session status. buildContent
 * splits its packed key into derived long values by XOR and passes one to each helper.
 * createBorderedPanel registers a status listener whose callback rebuilds the banner area through
 * showNotification each time a pair of records arrives, and an error record wins over an info
 * record. Constraint and markup strings come from decryptString, which decodes entries of a static
 * table on first use and caches them, so the static initializer must fill that table first.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.remote.session.model.ActionItem;
import com.intellij.ide.remote.session.BrowserSettings;
import com.intellij.ide.remote.session.Content;
import com.intellij.ide.remote.session.model.SessionRecord;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses must supply createContentPanel and may override canSkip, createHeaderLabel and
 * createBorderedPanel to change the title, the left gap of the banner or the banner area itself.
 */
abstract class WizardStep<A extends Content> extends BaseStepPanel<A> {
  /**
   * When this is null the title label has no text, and setLabelVisible then keeps it hidden
   * whatever is asked.
   */
  @NlsContexts.DialogTitle
  private final @Nullable String dialogTitle;
  /**
   * Assigned only in buildContent, so setLabelVisible must not run before buildContent has run.
   */
  private JLabel titleLabel;
  /**
   * Holds 17 packed entries filled by the static initializer; decryptString selects one by index.
   */
  private static final String[] encryptedStrings;
  /**
   * Parallel cache of the same length: a null slot means the entry at that index has not been
   * decoded yet.
   */
  private static final String[] decryptedStrings;

  static {
    // The string table is stored in two packed sections, each with its own key.
    String[] strings = new String[17];
    // The count returned by the first section is the start index for the second, so both sections
    // fill one contiguous array of 17 slots.
    int count = decodeSection("", 5, 39, strings, 0);
    decodeSection("", 6, 23, strings, count);
    encryptedStrings = strings;
    // Same size as the packed table so that one index addresses both arrays.
    decryptedStrings = new String[17];
  }

  /**
   * Passes no title, so the header label stays hidden; the key is XORed with a constant before it
   * is handed on.
   */
  WizardStep(@NotNull Content map, long key) {
    this(map, null, key ^ 0x2401a0046d57L);
  }

  WizardStep(@NotNull Content map, @NlsContexts.DialogTitle @Nullable String dialogTitle, long key) {
    // Splits the XORed long into three parts: the high 32 bits as an int, bits 16 to 31 as a short
    // and the low 16 bits as a short; for example the value 0x100020003 gives 1, 2 and 3.
    super((int) ((key ^ 0x5740f2de9ae4L) >>> 32), map,
          (short) ((key ^ 0x5740f2de9ae4L) << 32 >>> 48),
          (short) ((key ^ 0x5740f2de9ae4L) << 48 >>> 48));
    this.dialogTitle = dialogTitle;
    // BorderLayout is required because buildContent adds each child with a constraint string.
    setLayout(new BorderLayout());
  }

  @Override
  final void buildContent(int keyHigh, short keyMiddle, short keyLow) {
    // Rejoins the three parts into one long, the inverse of the constructor's split; the shifts
    // left by 48 and then right by 48 or 32 drop sign extension, so a keyLow of -1 adds 0xFFFF and
    // not 64 set bits.
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long headerKey = key ^ 0x1439535fbf5L;
    int headerHigh = (int) (headerKey >>> 32);
    int headerMiddle = (int) (headerKey << 32 >>> 48);
    int headerLow = (int) (headerKey << 48 >>> 48);
    long panelKey = key ^ 0xb0e1d05c2a2L;
    long borderedKey = key ^ 0x178ea225bef0L;

    // The header is built first; it starts hidden and is shown only through setLabelVisible.
    titleLabel = createHeaderLabel(headerHigh, (short) headerMiddle, (short) headerLow);
    // decryptString receives only the low 32 bits of the key, and the index it derives from them
    // must fall within 0 to 16 or the table lookup fails.
    add(titleLabel, decryptString(540139470 + (char) -3412, -540270540 - -(char) -3093, (int) key));

    JPanel contentPanel = createContentPanel(panelKey);
    add(contentPanel, decryptString(540139470 + (char) -3411, 540270540 - (char) -3998, (int) key));

    // A subclass override may return null, and then nothing is added to that region.
    JPanel actionPanel = createBorderedPanel(contentPanel, borderedKey);
    if (actionPanel != null) {
      add(actionPanel, decryptString(540139470 + (char) -3414, -540139470 + -(char) -24486, (int) key));
    }
  }

  @NotNull
  abstract JPanel createContentPanel(long key);

  @NotNull
  JLabel createHeaderLabel(int keyHigh, short keyMiddle, short keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long fontKey = key ^ 0x7ca94fe9c06bL;
    long gapKey = key ^ 0x63831e5dfa1cL;
    JLabel label = new JLabel(dialogTitle);
    label.setFont(createTitleFont(fontKey));
    label.setBorder(JBUI.Borders.empty(24, doGetLeftBorderGap(gapKey), 20, 0));
    label.setVisible(false);
    return label;
  }

  /**
   * Default false; when a subclass returns true, showNotification sets the left and right gap of
   * the next component to zero.
   */
  protected boolean canSkip() {
    return false;
  }

  /**
   * Shows the label only when asked and when it has text, so a null dialogTitle always keeps it
   * hidden.
   */
  void setLabelVisible(long key, boolean visible) {
    titleLabel.setVisible(visible && titleLabel.getText() != null);
  }

  @Nullable
  JPanel createBorderedPanel(@Nullable JPanel panel, long key) {
    long containerKey = key ^ 0x60dea882e7a9L;
    int containerHigh = (int) (containerKey >>> 32);
    int containerMiddle = (int) (containerKey << 32 >>> 48);
    int containerLow = (int) (containerKey << 48 >>> 48);
    long listenerKey = key ^ 0x3c707b041f72L;
    int listenerHigh = (int) (listenerKey >>> 32);
    int listenerMiddle = (int) (listenerKey << 32 >>> 48);
    int listenerLow = (int) (listenerKey << 48 >>> 48);

    JBPanel result = createBannerContainer(containerHigh, (short) containerMiddle, (short) containerLow);
    // The callback receives a Pair whose first element is the error record and whose second is the
    // info record, and either may be null.
    statusModel.addStatusListener(STATUS_SOURCE, listenerHigh, (short) listenerMiddle, STATUS_SCOPE, (short) listenerLow,
                                  (Consumer<Pair>) pair -> {
      long lambdaKey = 115479649041189L;
      long notificationKey = lambdaKey ^ 0x3170eecd4e02L;
      SessionRecord error = (SessionRecord) pair.first;
      SessionRecord info = (SessionRecord) pair.second;
      // An error takes precedence: when both records are present only the error banner is shown.
      if (error != null) {
        showNotification(error, result, panel, ERROR_SETTINGS, EditorNotificationPanel.Status.Error, notificationKey);
      }
      else if (info != null) {
        showNotification(info, result, panel, INFO_SETTINGS, EditorNotificationPanel.Status.Info, notificationKey);
      }
      else {
        // With no record the call passes null settings and status, so showNotification empties the
        // container and only resets the gap of the panel.
        showNotification(null, result, panel, null, null, notificationKey);
      }
    });
    // One pixel of empty border on every side of the container.
    result.setBorder(JBUI.Borders.empty(1));
    return result;
  }

  private void showNotification(@Nullable @NlsSafe SessionRecord sessionRecord,
                                @NotNull JPanel panel,
                                @Nullable JComponent nextComponent,
                                @Nullable BrowserSettings settings,
                                EditorNotificationPanel.@Nullable Status bannerStatus,
                                long key) {
    long gapKey = key ^ 0x2e16891dc56bL;
    long decorateKey = key ^ 0xff1edf2304bL;
    int decorateHigh = (int) (decorateKey >>> 32);
    int decorateMiddle = (int) (decorateKey << 32 >>> 48);
    int decorateLow = (int) (decorateKey << 48 >>> 48);

    // The whole layout is rebuilt on each call, so the previous banner is discarded instead of
    // updated.
    panel.removeAll();
    GroupLayout horizontalLayout = new GroupLayout(panel);
    panel.setLayout(horizontalLayout);

    GroupLayout.SequentialGroup hGroup = horizontalLayout.createSequentialGroup();
    GroupLayout.SequentialGroup vGroup = horizontalLayout.createSequentialGroup();
    horizontalLayout.setHorizontalGroup(hGroup);
    horizontalLayout.setVerticalGroup(vGroup);

    // Skippable steps get no horizontal gap; others use the same left gap as the title label.
    int gap = canSkip() ? 0 : doGetLeftBorderGap(gapKey);
    if (nextComponent != null) {
      nextComponent.setBorder(JBUI.Borders.empty(0, gap));
    }

    // A banner is built only when the record, the settings and the status are all present;
    // otherwise the container is left empty but is still revalidated below.
    if (sessionRecord != null && settings != null && bannerStatus != null) {
      // The owner of the session picks the size: BACKEND uses 450 and 660, CLIENT uses 320 and
      // 480.
      int lineHeight = switch (sessionOwner) {
        case BACKEND -> 450;
        case CLIENT -> 320;
      };
      int width = switch (sessionOwner) {
        case BACKEND -> 660;
        case CLIENT -> 480;
      };
      // Only the width is scaled for screen density; lineHeight goes into the markup unscaled. At
      // a scale factor of 2, a width of 480 becomes 960.
      int scaledWidth = JBUI.scale(width);

      String message = sessionRecord.getStatus();
      // The status text is inserted unescaped, so markup it carries is rendered, and it is wrapped
      // in a div whose attribute joins two decoded fragments around lineHeight.
      String html = HtmlChunk.raw(message)
        .wrapWith(HtmlChunk.div(decryptString(575135160 - (char) -14659, -575135160 - -(char) -17716, (int) key)
                                + lineHeight
                                + decryptString(575135160 - (char) -14660, 575135160 - (char) -23613, (int) key)))
        .wrapWith(HtmlChunk.html()).toString();
      InlineBanner banner = new NotificationBanner(this, html, bannerStatus);
      // Each action item becomes a banner action; the connection registry is looked up when the
      // action is clicked, not when the banner is built.
      for (ActionItem item : sessionRecord.getActionItems()) {
        banner.addAction(item.getTitle(), () -> {
          long lambdaKey = 31786654116926L;
          long registryKey = lambdaKey ^ 0x2402bb483cd9L;
          item.getAction().perform(connectionRegistryService.getConnectionRegistry(registryKey, CONNECTION_REGISTRY_KEY));
        });
      }
      decorateBanner(banner, decorateHigh, (short) decorateMiddle, (short) decorateLow);

      // Only closable records get a close action and a visible close button; closing clears the
      // status kept for these settings.
      boolean closable = sessionRecord.canClose();
      if (closable) {
        banner.setCloseAction(() -> {
          long lambdaKey = 66038064523601L;
          long clearKey = lambdaKey ^ 0x5e7f64731b56L;
          statusService.clear(clearKey, settings, null);
        });
      }
      banner.showCloseButton(closable);
      // Minimum, preferred and maximum widths are equal, so the banner keeps a fixed width.
      hGroup.addComponent(banner, scaledWidth, scaledWidth, scaledWidth);
      vGroup.addComponent(banner);

      // The supplier reads the panel height each time the insets are needed, so the top inset of
      // the next component follows the current banner height.
      if (nextComponent != null && needWrapBannerWithBorder()) {
        nextComponent.setBorder(JBUI.Borders.empty(JBInsets.create(
          () -> new Insets(panel.getHeight(), gap, 0, gap),
          new Insets(0, 0, 0, 0))));
      }
      // When a screen reader can announce, it hears the bundle text, a decoded separator and then
      // the raw status message.
      if (AccessibleAnnouncerUtil.isAnnouncingAvailable()) {
        AccessibleAnnouncerUtil.announce(banner,
                                         IdeBundle.message(decryptString(575135160 - (char) -14661, -575135160 - -(char) -28006, (int) key))
                                         + decryptString(575135160 - (char) -14662, 575135160 - (char) -14196, (int) key) + message,
                                         false);
      }
    }
    // Needed after removeAll and the new layout so Swing lays out and paints the new children.
    revalidate();
    repaint();
  }

  @NotNull
  static JBFont createTitleFont(long key) {
    // The regular font made seven units larger and bold; the key is not used in this method.
    return JBFont.regular().biggerOn(7f).asBold();
  }

  // Each entry of a section is a length character followed by that many characters;
  // the length of the first entry is passed in.
  private static int decodeSection(String data, int firstLength, int sectionKey, String[] target, int count) {
    // Each entry is XORed character by character with sectionKey XOR sectionMask(index), where
    // index restarts at 0 for each entry. For sectionKey 5 and index 0 the mask is 116, so that
    // character is XORed with 113. The do-while runs at least once, so every entry must have a
    // length of at least one. The loop stops once position reaches the end of the data, and each
    // result is interned.
    int length = data.length();
    int partLength = firstLength;
    int position = 0;
    while (true) {
      char[] chars = data.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (sectionKey ^ sectionMask(index)));
        index++;
      } while (index < chars.length);
      target[count++] = new String(chars).intern();
      position += partLength;
      if (position >= length) {
        return count;
      }
      partLength = data.charAt(position);
      position++;
    }
  }

  /**
   * Repeats with period seven, so index 7 yields the same value as index 0 and index 13 the same
   * as index 6.
   */
  private static int sectionMask(int index) {
    switch (index % 7) {
      case 0:
        return 116;
      case 1:
        return 44;
      case 2:
        return 82;
      case 3:
        return 28;
      case 4:
        return 4;
      case 5:
        return 12;
      default:
        return 32;
    }
  }

  private static String decryptString(int id, int seed, int key) {
    // Only the low 16 bits of id XOR key XOR the constant are kept, and the result must be below
    // 17 to address the table.
    int index = (id ^ key ^ 0xffffe3df) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      // The low byte of the first packed character selects one value from a fixed 256-entry
      // mapping; that character is decoded as well, so it is also part of the output.
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 252;
        case 1 -> 52;
        case 2 -> 4;
        case 3 -> 71;
        case 4 -> 230;
        case 5 -> 209;
        case 6 -> 40;
        case 7 -> 67;
        case 8 -> 30;
        case 9 -> 235;
        case 10 -> 121;
        case 11 -> 163;
        case 12 -> 236;
        case 13 -> 170;
        case 14 -> 83;
        case 15 -> 68;
        case 16 -> 46;
        case 17 -> 216;
        case 18 -> 224;
        case 19 -> 215;
        case 20 -> 148;
        case 21 -> 109;
        case 22 -> 160;
        case 23 -> 108;
        case 24 -> 249;
        case 25 -> 225;
        case 26 -> 38;
        case 27 -> 251;
        case 28 -> 134;
        case 29 -> 28;
        case 30 -> 66;
        case 31 -> 238;
        case 32 -> 113;
        case 33 -> 199;
        case 34 -> 242;
        case 35 -> 244;
        case 36 -> 73;
        case 37 -> 117;
        case 38 -> 192;
        case 39 -> 99;
        case 40 -> 226;
        case 41 -> 212;
        case 42 -> 27;
        case 43 -> 130;
        case 44 -> 81;
        case 45 -> 93;
        case 46 -> 11;
        case 47 -> 82;
        case 48 -> 9;
        case 49 -> 161;
        case 50 -> 168;
        case 51 -> 227;
        case 52 -> 159;
        case 53 -> 233;
        case 54 -> 101;
        case 55 -> 60;
        case 56 -> 175;
        case 57 -> 125;
        case 58 -> 102;
        case 59 -> 248;
        case 60 -> 124;
        case 61 -> 32;
        case 62 -> 153;
        case 63 -> 140;
        case 64 -> 59;
        case 65 -> 146;
        case 66 -> 5;
        case 67 -> 150;
        case 68 -> 86;
        case 69 -> 87;
        case 70 -> 115;
        case 71 -> 156;
        case 72 -> 31;
        case 73 -> 229;
        case 74 -> 17;
        case 75 -> 200;
        case 76 -> 145;
        case 77 -> 147;
        case 78 -> 22;
        case 79 -> 57;
        case 80 -> 8;
        case 81 -> 228;
        case 82 -> 253;
        case 83 -> 180;
        case 84 -> 49;
        case 85 -> 98;
        case 86 -> 64;
        case 87 -> 164;
        case 88 -> 165;
        case 89 -> 118;
        case 90 -> 247;
        case 91 -> 33;
        case 92 -> 144;
        case 93 -> 14;
        case 94 -> 56;
        case 95 -> 78;
        case 96 -> 167;
        case 97 -> 24;
        case 98 -> 179;
        case 99 -> 214;
        case 100 -> 70;
        case 101 -> 85;
        case 102 -> 231;
        case 103 -> 239;
        case 104 -> 197;
        case 105 -> 232;
        case 106 -> 34;
        case 107 -> 129;
        case 108 -> 54;
        case 109 -> 177;
        case 110 -> 84;
        case 111 -> 172;
        case 112 -> 193;
        case 113 -> 88;
        case 114 -> 234;
        case 115 -> 135;
        case 116 -> 58;
        case 117 -> 237;
        case 118 -> 162;
        case 119 -> 195;
        case 120 -> 110;
        case 121 -> 50;
        case 122 -> 119;
        case 123 -> 127;
        case 124 -> 91;
        case 125 -> 53;
        case 126 -> 3;
        case 127 -> 198;
        case 128 -> 111;
        case 129 -> 61;
        case 130 -> 97;
        case 131 -> 189;
        case 132 -> 96;
        case 133 -> 186;
        case 134 -> 55;
        case 135 -> 136;
        case 136 -> 187;
        case 137 -> 174;
        case 138 -> 241;
        case 139 -> 191;
        case 140 -> 158;
        case 141 -> 13;
        case 142 -> 133;
        case 143 -> 74;
        case 144 -> 23;
        case 145 -> 20;
        case 146 -> 219;
        case 147 -> 181;
        case 148 -> 65;
        case 149 -> 35;
        case 150 -> 63;
        case 151 -> 223;
        case 152 -> 48;
        case 153 -> 0;
        case 154 -> 72;
        case 155 -> 19;
        case 156 -> 245;
        case 157 -> 79;
        case 158 -> 6;
        case 159 -> 169;
        case 160 -> 141;
        case 161 -> 12;
        case 162 -> 220;
        case 163 -> 45;
        case 164 -> 76;
        case 165 -> 21;
        case 166 -> 157;
        case 167 -> 51;
        case 168 -> 155;
        case 169 -> 95;
        case 170 -> 154;
        case 171 -> 16;
        case 172 -> 210;
        case 173 -> 217;
        case 174 -> 194;
        case 175 -> 206;
        case 176 -> 173;
        case 177 -> 77;
        case 178 -> 131;
        case 179 -> 107;
        case 180 -> 254;
        case 181 -> 112;
        case 182 -> 255;
        case 183 -> 222;
        case 184 -> 100;
        case 185 -> 171;
        case 186 -> 29;
        case 187 -> 36;
        case 188 -> 196;
        case 189 -> 7;
        case 190 -> 221;
        case 191 -> 44;
        case 192 -> 202;
        case 193 -> 151;
        case 194 -> 18;
        case 195 -> 149;
        case 196 -> 15;
        case 197 -> 69;
        case 198 -> 213;
        case 199 -> 139;
        case 200 -> 211;
        case 201 -> 240;
        case 202 -> 203;
        case 203 -> 37;
        case 204 -> 185;
        case 205 -> 143;
        case 206 -> 43;
        case 207 -> 188;
        case 208 -> 103;
        case 209 -> 246;
        case 210 -> 62;
        case 211 -> 2;
        case 212 -> 132;
        case 213 -> 41;
        case 214 -> 184;
        case 215 -> 208;
        case 216 -> 120;
        case 217 -> 94;
        case 218 -> 137;
        case 219 -> 39;
        case 220 -> 89;
        case 221 -> 42;
        case 222 -> 243;
        case 223 -> 250;
        case 224 -> 75;
        case 225 -> 182;
        case 226 -> 92;
        case 227 -> 166;
        case 228 -> 218;
        case 229 -> 204;
        case 230 -> 10;
        case 231 -> 105;
        case 232 -> 26;
        case 233 -> 126;
        case 234 -> 207;
        case 235 -> 122;
        case 236 -> 178;
        case 237 -> 1;
        case 238 -> 190;
        case 239 -> 25;
        case 240 -> 176;
        case 241 -> 128;
        case 242 -> 123;
        case 243 -> 201;
        case 244 -> 106;
        case 245 -> 80;
        case 246 -> 47;
        case 247 -> 90;
        case 248 -> 183;
        case 249 -> 142;
        case 250 -> 152;
        case 251 -> 205;
        case 252 -> 104;
        case 253 -> 138;
        case 254 -> 114;
        default -> 116;
      };
      // The low byte of seed XOR key feeds the even-position key and the next byte feeds the odd
      // one, each reduced by shift modulo 256; for example a byte of 10 with a shift of 40 gives
      // 10 - 40 + 256 = 226.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded characters.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // The new key is the old key rotated right by three within eight bits and then XORed
          // with the decoded character; from a key of 1 the rotation gives 32.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls with the same index return it without
      // decoding again.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }
}
