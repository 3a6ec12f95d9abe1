/*
 * Builds the first, always-navigable step of a wizard over a RemoteSession model: a centered
 * welcome screen with a product header above a column of action buttons. createContentPanel
 * centers two sub-panels, and each sub-panel subscribes to one model property and rebuilds its own
 * GroupLayout whenever that value arrives. The header shows the product name from PRODUCT_NAME,
 * and the button column turns each SessionItem from ACTIONS into a button followed by a submit
 * button. Fixed label text is read from an encoded string table through xyzzy, which decodes one
 * entry on first use and caches it.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.session.model.RemoteSession;
import com.intellij.ide.codewithme.session.model.SessionItem;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;

import static com.intellij.ui.AppUIUtil.loadApplicationIcon;
import static com.intellij.util.ui.JBUI.scale;
import static javax.swing.GroupLayout.Alignment.CENTER;

class WelcomeStepPanel extends WizardStep<RemoteSession> {
	WelcomeStepPanel(@NotNull RemoteSession session) {
		super(session, 0L);
	}


	@Override
	protected boolean isNavigable() {
		// Returning true lets the wizard move to and from this step without extra checks.
		return true;
	}

	@Override
	@NotNull
	JPanel createContentPanel(long key) {
		// The outer layout is set up only once, and the two children refill themselves when the
		// model changes, so this panel never needs rebuilding.
		JBPanel panel = createContentPanel();
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
		GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
		layout.setHorizontalGroup(horizontalGroup);
		layout.setVerticalGroup(verticalGroup);

		JComponent infoPanel = createInfoPanel();
		JComponent buttonsPanel = createButtonsPanel();

		// The flexible gaps on both sides (0 minimum, Short.MAX_VALUE maximum) take up the spare
		// width evenly, so the column stays horizontally centered.
		horizontalGroup
				.addGap(0, 0, Short.MAX_VALUE)
				.addGroup(layout.createParallelGroup(CENTER)
						.addComponent(infoPanel)
						.addComponent(buttonsPanel)
				)
				.addGap(0, 0, Short.MAX_VALUE);

		// The same flexible gaps at top and bottom center the block vertically, with fixed gaps of
		// 40 and 14 pixels, scaled for HiDPI, between and below the parts.
		verticalGroup
				.addGap(0, 0, Short.MAX_VALUE)
				.addComponent(infoPanel)
				.addGap(scale(40))
				.addComponent(buttonsPanel)
				.addGap(scale(14))
				.addGap(0, 0, Short.MAX_VALUE);

		return panel;
	}

	@Override
	int getStepIndex() {
		// Must agree with the step order the wizard uses, in which this welcome screen comes
		// first.
		return 0;
	}

	@NotNull
	private JComponent createInfoPanel() {
		JBPanel panel = createContentPanel();

		// Each PRODUCT_NAME update clears the panel and builds a new layout, so old labels never
		// pile up across updates.
		model.subscribe(RemoteSession.PRODUCT_NAME, s -> {
			panel.removeAll();
			GroupLayout layout = new GroupLayout(panel);
			panel.setLayout(layout);
			GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(CENTER);
			GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
			layout.setHorizontalGroup(horizontalGroup);
			layout.setVerticalGroup(verticalGroup);

			// A null name leaves the panel empty, with a fresh layout, instead of showing a header
			// without a title.
			if (s != null) {
				// The application icon is loaded at 48 pixels for this panel's scale context, so
				// it is sharp on HiDPI screens.
				JLabel logoLabel = new JLabel(loadApplicationIcon(ScaleContext.create(panel), 48));

				JLabel titleLabel = new JLabel(s);
				// The third label's text is message() applied to a key decoded from the string
				// table by xyzzy.
				JLabel urlLabel = new JLabel(message(xyzzy(-267513870 - -(char) -3281, -267382800 + -(char) -10170, (int) 9057818594845L)));

				titleLabel.setFont(JBFont.regular().biggerOn(17).asBold());

				horizontalGroup
						.addComponent(logoLabel)
						.addComponent(titleLabel)
						.addComponent(urlLabel);
				verticalGroup
						.addGap(scale(8))
						.addComponent(logoLabel)
						.addGap(scale(14))
						.addComponent(titleLabel)
						.addGap(scale(6))
						.addComponent(urlLabel)
				;
			}

			// Components were replaced after the panel may already be on screen, so it must be
			// laid out and painted again for the change to show.
			panel.revalidate();
			panel.repaint();
		});

		return panel;
	}

	@NotNull
	private JComponent createButtonsPanel() {
		JBPanel panel = createContentPanel();

		// Runs on each ACTIONS update and rebuilds the whole column from the new list, replacing
		// the earlier buttons.
		model.subscribe(RemoteSession.ACTIONS, list -> {
			panel.removeAll();
			GroupLayout layout = new GroupLayout(panel);
			panel.setLayout(layout);
			GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(CENTER);
			GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
			layout.setHorizontalGroup(horizontalGroup);
			layout.setVerticalGroup(verticalGroup);

			// Stays empty when the list is null, so linkSize below always gets an array and the
			// panel is left empty.
			JButton[] buttons = new JButton[0];

			if (list != null) {
				var btns = new ArrayList<JButton>();

				for (int i = 0; i < list.size(); i++) {
					SessionItem item = list.get(i);
					String type = item.getType();
					String title = item.getTitle();
					// The lambda captures this iteration's item, so each button runs its own
					// SessionItem.
					JButton b = button(
							type,
							title,
							() -> {
								return item.execute();
							});
					// the first button gets extra treatment
					if (i == 0) {
						markAsDefault(b);
						focusWhenShown(b);
					}
					btns.add(b);

					// Minimum -1 is GroupLayout's default size, and preferred and maximum are both
					// 286 scaled pixels, so buttons do not stretch wider than that.
					horizontalGroup.addComponent(b, -1, scale(286), scale(286));
					verticalGroup.addComponent(b, -1, scale(46), scale(46));
					// Gaps go only between buttons: with 3 actions the heights come to
					// 46+6+46+6+46 = 150 scaled pixels, and no gap follows the last one.
					if (i < list.size() - 1) {
						verticalGroup.addGap(scale(6));
					}
				}

				// The 24-pixel gap sets the submit button apart from the action list and is added
				// only when a list is present.
				verticalGroup.addGap(scale(24));

				// The submit button is not added to btns, so linkSize leaves its width alone.
				JButton submitButton = createSubmitButton();
				horizontalGroup.addComponent(submitButton);
				verticalGroup.addComponent(submitButton);

				verticalGroup.addGap(scale(8));

				buttons = btns.toArray(new JButton[0]);
			}

			// Gives all the action buttons the same width, that of the widest.
			layout.linkSize(SwingConstants.HORIZONTAL, buttons);

			panel.revalidate();
			panel.repaint();
		});

		return panel;
	}

	/**
	 * Built during class initialization, before any xyzzy call reads it, and holds 10 entries, the
	 * same as the cache below.
	 */
	private static final String[] encodedStrings = xyzzy_init();
	/**
	 * Slots start as null, and xyzzy fills one slot the first time its index is asked for.
	 */
	private static final String[] decodedStrings = new String[10];

	// Builds the encoded string table from two chunked blocks, each with its own key.
	private static String[] xyzzy_init() {
		// Holds the strings of both blocks in the order they are read; count moves forward across
		// the blocks without resetting.
		String[] strings = new String[10];
		int count = 0;

		String ss = "";
		int len = ss.length();
		char c = '\u0015';
		int i = -1;
		int key = 49;
		boolean secondBlock = false;

		while (true) {
			i++;
			// The value in c is the length of the next chunk; each later length is read from the
			// character just after the chunk before it.
			char[] cs = ss.substring(i, i + c).toCharArray();
			int m = 0;
			do {
				// Each character is XORed with the block's key mixed with a mask that repeats
				// every 7 positions.
				cs[m] = (char) (cs[m] ^ (key ^ xorMask(m % 7)));
				m++;
			} while (m < cs.length);
			strings[count++] = new String(cs).intern();
			// Skips over the chunk; if characters remain, the next one gives the following chunk's
			// length.
			if ((i += c) < len) {
				c = ss.charAt(i);
				continue;
			}
			// After the second block is done the table is complete; otherwise the reader switches
			// to the second block with its own first length and key.
			if (secondBlock) {
				return strings;
			}
			ss = "";
			len = ss.length();
			c = '\u0012';
			i = -1;
			key = 22;
			secondBlock = true;
		}
	}

	/**
	 * m % 7 passes only 0 to 6, so the default branch is the mask for position 6.
	 */
	private static int xorMask(int index) {
		switch (index) {
			case 0:
				return 109;
			case 1:
				return 120;
			case 2:
				return 87;
			case 3:
				return 126;
			case 4:
				return 1;
			case 5:
				return 28;
			default:
				return 111;
		}
	}

	// Decodes an entry of the string table once and caches the result.
	private static String xyzzy(int offset, int key, int seed) {
		// The table index comes from offset and seed; the key only enters the decoding below.
		int idx = (offset ^ seed ^ 0x4d3c) & 0xffff;
		// The cached result is returned for every later call, so each entry is decoded once.
		if (decodedStrings[idx] == null) {
			char[] cs = encodedStrings[idx].toCharArray();

			// The first character's low byte, passed through the substitution table, gives a base
			// taken from both starting states.
			int base = substitution(cs[0] & 0xff);
			int mixed = key ^ seed;

			// Subtraction wraps into 0..255: a low byte of 10 with base 30 gives -20, which
			// becomes 236.
			int a = (mixed & 0xff) - base;
			if (a < 0) {
				a += 256;
			}

			// The second byte of key ^ seed seeds a separate state for the odd positions, with the
			// same wraparound.
			int b = ((mixed & 0xffff) >>> 8) - base;
			if (b < 0) {
				b += 256;
			}

			// Even and odd positions use separate states, and each state changes after every
			// character it decodes, so every character depends on those decoded before it at the
			// same parity.
			for (int off = 0; off < cs.length; off++) {
				if (off % 2 == 0) {
					cs[off] = (char) (cs[off] ^ a);
					// (a >>> 3 | a << 5) & 0xFF rotates the byte right by 3: a = 1 gives 32, which
					// is then XORed with the decoded character.
					a = ((a >>> 3 | a << 5) ^ cs[off]) & 0xFF;
				} else {
					cs[off] = (char) (cs[off] ^ b);
					b = ((b >>> 3 | b << 5) ^ cs[off]) & 0xFF;
				}
			}

			// Interning makes every caller share one String instance for this entry.
			decodedStrings[idx] = new String(cs).intern();
		}
		return decodedStrings[idx];
	}

	/**
	 * Maps a byte value to a byte value; callers pass cs[0] & 0xff, so the default branch serves
	 * input 255.
	 */
	private static int substitution(int index) {
		switch (index) {
			case 0: return 214;
			case 1: return 72;
			case 2: return 115;
			case 3: return 22;
			case 4: return 103;
			case 5: return 172;
			case 6: return 41;
			case 7: return 106;
			case 8: return 252;
			case 9: return 176;
			case 10: return 204;
			case 11: return 116;
			case 12: return 0;
			case 13: return 89;
			case 14: return 197;
			case 15: return 84;
			case 16: return 36;
			case 17: return 32;
			case 18: return 79;
			case 19: return 164;
			case 20: return 155;
			case 21: return 9;
			case 22: return 62;
			case 23: return 18;
			case 24: return 4;
			case 25: return 19;
			case 26: return 2;
			case 27: return 182;
			case 28: return 246;
			case 29: return 102;
			case 30: return 231;
			case 31: return 86;
			case 32: return 147;
			case 33: return 232;
			case 34: return 123;
			case 35: return 211;
			case 36: return 33;
			case 37: return 77;
			case 38: return 139;
			case 39: return 70;
			case 40: return 170;
			case 41: return 95;
			case 42: return 131;
			case 43: return 17;
			case 44: return 212;
			case 45: return 205;
			case 46: return 87;
			case 47: return 24;
			case 48: return 181;
			case 49: return 126;
			case 50: return 237;
			case 51: return 49;
			case 52: return 142;
			case 53: return 162;
			case 54: return 76;
			case 55: return 69;
			case 56: return 57;
			case 57: return 221;
			case 58: return 192;
			case 59: return 153;
			case 60: return 25;
			case 61: return 105;
			case 62: return 229;
			case 63: return 121;
			case 64: return 137;
			case 65: return 45;
			case 66: return 110;
			case 67: return 149;
			case 68: return 14;
			case 69: return 82;
			case 70: return 134;
			case 71: return 64;
			case 72: return 146;
			case 73: return 54;
			case 74: return 20;
			case 75: return 171;
			case 76: return 203;
			case 77: return 222;
			case 78: return 185;
			case 79: return 251;
			case 80: return 254;
			case 81: return 65;
			case 82: return 207;
			case 83: return 255;
			case 84: return 136;
			case 85: return 11;
			case 86: return 200;
			case 87: return 128;
			case 88: return 249;
			case 89: return 114;
			case 90: return 109;
			case 91: return 216;
			case 92: return 67;
			case 93: return 58;
			case 94: return 119;
			case 95: return 94;
			case 96: return 133;
			case 97: return 8;
			case 98: return 202;
			case 99: return 26;
			case 100: return 247;
			case 101: return 107;
			case 102: return 215;
			case 103: return 23;
			case 104: return 148;
			case 105: return 42;
			case 106: return 161;
			case 107: return 217;
			case 108: return 163;
			case 109: return 99;
			case 110: return 140;
			case 111: return 220;
			case 112: return 93;
			case 113: return 145;
			case 114: return 81;
			case 115: return 104;
			case 116: return 195;
			case 117: return 158;
			case 118: return 91;
			case 119: return 124;
			case 120: return 78;
			case 121: return 228;
			case 122: return 21;
			case 123: return 174;
			case 124: return 250;
			case 125: return 230;
			case 126: return 68;
			case 127: return 55;
			case 128: return 83;
			case 129: return 47;
			case 130: return 5;
			case 131: return 234;
			case 132: return 46;
			case 133: return 193;
			case 134: return 245;
			case 135: return 206;
			case 136: return 179;
			case 137: return 60;
			case 138: return 66;
			case 139: return 85;
			case 140: return 16;
			case 141: return 15;
			case 142: return 224;
			case 143: return 198;
			case 144: return 159;
			case 145: return 12;
			case 146: return 92;
			case 147: return 233;
			case 148: return 226;
			case 149: return 196;
			case 150: return 238;
			case 151: return 188;
			case 152: return 168;
			case 153: return 63;
			case 154: return 189;
			case 155: return 199;
			case 156: return 190;
			case 157: return 177;
			case 158: return 51;
			case 159: return 97;
			case 160: return 80;
			case 161: return 122;
			case 162: return 129;
			case 163: return 56;
			case 164: return 141;
			case 165: return 225;
			case 166: return 241;
			case 167: return 111;
			case 168: return 156;
			case 169: return 157;
			case 170: return 183;
			case 171: return 151;
			case 172: return 227;
			case 173: return 219;
			case 174: return 113;
			case 175: return 27;
			case 176: return 39;
			case 177: return 125;
			case 178: return 38;
			case 179: return 117;
			case 180: return 223;
			case 181: return 10;
			case 182: return 43;
			case 183: return 61;
			case 184: return 37;
			case 185: return 75;
			case 186: return 53;
			case 187: return 152;
			case 188: return 144;
			case 189: return 135;
			case 190: return 130;
			case 191: return 127;
			case 192: return 101;
			case 193: return 1;
			case 194: return 213;
			case 195: return 88;
			case 196: return 239;
			case 197: return 13;
			case 198: return 166;
			case 199: return 120;
			case 200: return 35;
			case 201: return 48;
			case 202: return 118;
			case 203: return 191;
			case 204: return 73;
			case 205: return 50;
			case 206: return 30;
			case 207: return 28;
			case 208: return 208;
			case 209: return 178;
			case 210: return 132;
			case 211: return 29;
			case 212: return 173;
			case 213: return 242;
			case 214: return 112;
			case 215: return 167;
			case 216: return 74;
			case 217: return 184;
			case 218: return 59;
			case 219: return 40;
			case 220: return 154;
			case 221: return 209;
			case 222: return 6;
			case 223: return 243;
			case 224: return 236;
			case 225: return 218;
			case 226: return 98;
			case 227: return 71;
			case 228: return 240;
			case 229: return 138;
			case 230: return 3;
			case 231: return 187;
			case 232: return 96;
			case 233: return 180;
			case 234: return 150;
			case 235: return 210;
			case 236: return 235;
			case 237: return 108;
			case 238: return 165;
			case 239: return 160;
			case 240: return 31;
			case 241: return 201;
			case 242: return 186;
			case 243: return 244;
			case 244: return 34;
			case 245: return 175;
			case 246: return 143;
			case 247: return 90;
			case 248: return 44;
			case 249: return 253;
			case 250: return 169;
			case 251: return 100;
			case 252: return 7;
			case 253: return 194;
			case 254: return 52;
			default: return 248;
		}
	}
}
