/*
 * Builds an immutable configuration section from a DOM node list, with a title, path, owner and
 * label plus a list of items. parseSection walks the element children and matches each tag name,
 * ignoring case, against strings from decodeString. For a matching tag it calls a method that
 * ReflectionHelper looks up, passing arguments built from a key derived from x. The four text
 * fields are required. The getters also read fields through ReflectionHelper. decodeString unmasks
 * its strings lazily from a table that the static initializer fills and caches the results.
 */
package com.jetbrains.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances are immutable and can only be created through parseSection, because the constructor is
 * private.
 */
public class ConfigSection {
  private final String label;
  private final String owner;
  private final String path;
  private final String title;
  private final List<ConfigItem> items;

  /**
   * Holds the 15 entries unmasked by the static initializer, while DECODED_STRINGS is a cache of
   * the same size that decodeString fills on demand.
   */
  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Substitution table for the first character of an encrypted string
  private static final int[] KEY_TABLE = {
      197, 161, 224, 154, 249, 101, 127, 20, 250, 73,
      1, 2, 41, 116, 255, 244, 245, 96, 199, 220,
      18, 178, 91, 163, 95, 100, 98, 30, 188, 87,
      203, 32, 93, 193, 17, 31, 246, 142, 126, 168,
      108, 216, 23, 97, 149, 165, 212, 136, 65, 176,
      158, 229, 226, 139, 111, 80, 164, 217, 8, 107,
      223, 64, 62, 218, 174, 237, 173, 13, 33, 233,
      16, 44, 115, 153, 27, 205, 74, 183, 166, 81,
      138, 152, 228, 214, 201, 119, 232, 75, 134, 179,
      210, 88, 39, 109, 29, 219, 25, 211, 113, 99,
      122, 215, 104, 66, 47, 24, 71, 253, 194, 9,
      94, 167, 26, 37, 227, 162, 52, 132, 186, 185,
      157, 68, 72, 207, 242, 42, 180, 151, 200, 58,
      120, 208, 240, 191, 247, 36, 146, 189, 196, 14,
      198, 130, 106, 137, 85, 171, 5, 56, 213, 172,
      105, 254, 236, 129, 159, 144, 234, 156, 50, 6,
      252, 128, 241, 90, 34, 49, 45, 235, 57, 190,
      60, 181, 19, 110, 169, 59, 22, 118, 69, 209,
      92, 177, 15, 55, 43, 182, 86, 21, 148, 12,
      11, 70, 53, 251, 79, 206, 35, 46, 239, 0,
      150, 67, 117, 147, 231, 248, 102, 48, 89, 140,
      204, 40, 121, 61, 112, 238, 143, 243, 28, 155,
      131, 83, 135, 38, 175, 230, 114, 78, 195, 123,
      221, 170, 145, 202, 82, 124, 125, 141, 10, 3,
      225, 63, 76, 51, 222, 184, 160, 187, 84, 7,
      192, 77, 103, 133, 4, 54
  };

  // Splits the two encrypted data blocks into length-prefixed chunks and unmasks each one
  static {
    // Room for 15 entries, and count advances once per chunk across both data blocks.
    String[] decoded = new String[15];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // The first chunk's length is set here, and after that each length is read from the character
    // that follows the previous chunk.
    char chunkLength = '\b';
    // Starting at -1 lets the pos++ at the top of the loop step over the length character, or land
    // on index 0 the first time.
    int pos = -1;
    int key = 111;
    boolean lastPart = false;
    int[] mask = {121, 52, 86, 120, 83, 75, 67};
    while (true) {
      pos++;
      char[] chunk = data.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
        // Each character is XORed with key ^ mask[j % 7], so the mask repeats every 7 characters;
        // for example, at j = 0 with key 111 the XOR value is 111 ^ 121 = 22.
        chunk[j] = (char) (chunk[j] ^ (key ^ mask[j % 7]));
        j++;
      } while (j < chunk.length);
      decoded[count++] = new String(chunk).intern();
      pos += chunkLength;
      // When characters remain, the one at pos is the next chunk length and the loop goes on.
      if (pos < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // The break happens only at the end of the second block.
      if (lastPart) {
        break;
      }
      // Switches to the second block with its own first length ('%', which is 37) and key 83, then
      // marks it as the last part.
      data = "";
      dataLength = data.length();
      chunkLength = '%';
      pos = -1;
      key = 83;
      lastPart = true;
    }
    ENCRYPTED_STRINGS = decoded;
    DECODED_STRINGS = new String[15];
  }

  private ConfigSection(String title, String path, String owner, String label, List<ConfigItem> items) {
    this.title = title;
    this.path = path;
    this.owner = owner;
    this.label = label;
    // The list passed in must be non-null, because Collections.unmodifiableList rejects null.
    this.items = Collections.unmodifiableList(items);
  }

  public static ConfigSection parseSection(final long x, NodeList nodeList) throws Exception {
    // Two keys are derived from x with different XOR constants: secretKey for the four text-field
    // calls and tableKey for the item-list call.
    final long secretKey = x ^ 0x1651bf8df878L;
    final long tableKey = x ^ 0x7f08d4482493L;
        String title = null;
        String path = null;
        String owner = null;
        String label = null;
        List<ConfigItem> items = null;
      for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            // Text, comment and other non-element nodes are skipped.
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            String tag = element.getTagName();

            // If a tag appears more than once, the later match overwrites the earlier value.
            if (decodeString(-1986811282, 1986791996, (int) x).equalsIgnoreCase(tag)) {
        Object[] params = ReflectionHelper.buildArgs(secretKey, element);
        final Method m = ReflectionHelper.findMethod(740187436205362110L, x);
                try {
          title = (String) m.invoke(null, params);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so that the invoked method's own exception
                    // reaches the caller.
                    throw sneakyThrow(e.getTargetException());
                }
            } else if (decodeString(-1986811281, -1986799810, (int) x).equalsIgnoreCase(tag)) {
        Object[] params = ReflectionHelper.buildArgs(secretKey, element);
        final Method m = ReflectionHelper.findMethod(740187436205362110L, x);
                try {
          path = (String) m.invoke(null, params);
                } catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getTargetException());
                }
            } else if (decodeString(-1986811296, 1986813866, (int) x).equalsIgnoreCase(tag)) {
        Object[] params = ReflectionHelper.buildArgs(secretKey, element);
        final Method m = ReflectionHelper.findMethod(740187436205362110L, x);
                try {
          owner = (String) m.invoke(null, params);
                } catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getTargetException());
                }
            } else if (decodeString(-1986811295, -1986812557, (int) x).equalsIgnoreCase(tag)) {
        Object[] params = ReflectionHelper.buildArgs(secretKey, element);
        final Method m = ReflectionHelper.findMethod(740187436205362110L, x);
                try {
          label = (String) m.invoke(null, params);
                } catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getTargetException());
                }
            } else if (decodeString(-1986811294, -1986808854, (int) x).equalsIgnoreCase(tag)) {
        // This branch passes the element's child nodes instead of the element itself.
        Object[] params = ReflectionHelper.buildArgs(tableKey, element.getChildNodes());
        final Method m = ReflectionHelper.findMethod(740268143291729823L, x);
                try {
          items = (List<ConfigItem>) m.invoke(null, params);
                } catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getTargetException());
                }
            }
        }
    // The four text fields are checked in this order, so the first missing one decides which
    // message is thrown; items is not checked.
    if (title == null) {
        throw new Exception(decodeString(-1986811293, -1986796685, (int) x));
    }
    if (path == null) {
        throw new Exception(decodeString(-1986811292, -1986812464, (int) x));
    }
    if (owner == null) {
        throw new Exception(decodeString(-1986811291, -1986820472, (int) x));
    }
    if (label == null) {
        throw new Exception(decodeString(-1986811290, -1986800187, (int) x));
    }
        return new ConfigSection(title, path, owner, label, items);
    }

  /**
   * Collects one ConfigItem for each child element whose tag matches, ignoring case, and whose
   * flag permits it, keeping document order.
   */
  private static List parseItems(final long x, NodeList nodeList) {
        List<ConfigItem> result = new ArrayList<>();
      for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            if (!decodeString(1574670075, -1574669487, (int) x)
                .equalsIgnoreCase(element.getTagName())) {
                continue;
            }

            // a missing or empty flag counts as true; any other non-true value skips the item
            String flag = element.getAttribute(decodeString(1574670074, -1574672468, (int) x));
            // For example, "TRUE" keeps the item because parseBoolean ignores case, while "yes" or
            // "0" skips it.
            if (flag != null && !flag.isEmpty() && !Boolean.parseBoolean(flag)) continue;

            String name = element.getAttribute(decodeString(1574670073, 1574673485, (int) x));
            String label = element.getAttribute(decodeString(1574670079, 1574666892, (int) x));
            String type = element.getAttribute(decodeString(1574670078, -1574681813, (int) x));
            String defaultValue = element.getAttribute(decodeString(1574670072, -1574698266, (int) x));

            if (name == null || defaultValue == null) continue;

            result.add(new ConfigItem(name, label, type, defaultValue));
        }
        return result;
    }

  /**
   * Returns the trimmed value of the element's first child node, or null if there is none.
   */
  private static String readElementText(final long x, Element element) {
    // Only the first child is read, so if the element's first child is itself an element, its node
    // value is null and null is returned.
    Node node = element.getFirstChild();
    String nodeValue = node != null ? node.getNodeValue() : null;
    return nodeValue != null ? nodeValue.trim() : null;
  }

  /**
   * Reads the field through ReflectionHelper instead of directly, and any failure is rethrown
   * unchecked; the other getters follow the same pattern.
   */
  public String getLabel(final long x) {
    try {
      return (String) ReflectionHelper.findField(7224742085081215141L, x).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getTitle(final long x) {
    try {
      return (String) ReflectionHelper.findField(7791017334478236978L, x).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getOwner(final long x) {
    try {
      return (String) ReflectionHelper.findField(-2323075679965976984L, x).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getPath(final long x) {
    try {
      return (String) ReflectionHelper.findField(-6481843077544816742L, x).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public List getItems(final long x) {
    try {
      return (List) ReflectionHelper.findField(559369493660172154L, x).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Looks up and lazily decrypts a string from the table, using the id, the seed and the caller's key
  private static String decodeString(int id, int seed, int key) {
    // Only the low 16 bits are kept, and the result must fall within the 15 table entries.
    int index = (id ^ key ^ 0xffffa549) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
      // The low byte of the first character selects the shift from KEY_TABLE.
      int shift = KEY_TABLE[chars[0] & 0xff];
      int mixed = seed ^ key;
      // Wraps into 0..255; for example, a low byte of 10 with a shift of 20 gives -10 + 256 = 246.
      int low = (mixed & 0xff) - shift;
      if (low < 0) {
        low += 256;
      }
      // The high state comes from bits 8 to 15 of mixed, shifted and wrapped in the same way.
      int high = ((mixed & 0xffff) >>> 8) - shift;
      if (high < 0) {
        high += 256;
      }
      for (int j = 0; j < chars.length; j++) {
        // Even positions use the low state and odd positions the high state. Each state is then
        // rotated right by 3 within a byte and XORed with the character just produced, so every
        // character depends on the ones before it. For example, a low state of 1 rotates to 32.
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[j]) & 0xff;
        }
      }
      // Once cached, later calls with the same index return this value whatever seed and key they
      // pass.
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the cast is unchecked and the throwable propagates as-is. The
    // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
    // the path end.
    throw (T) thrown;
  }
}
