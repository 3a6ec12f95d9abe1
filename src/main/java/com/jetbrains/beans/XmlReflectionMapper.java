/*
 * Maps between XML text and Java beans by reflection, and formats or parses single values. Reading
 * starts in parseXmlObject: it borrows a DocumentBuilder through a PoolEntry, parses the text,
 * releases the entry, then hands the root element to readElement. readElement builds one instance
 * per element and fills its properties from matching child elements, calling itself for nested
 * values. Writing starts in toXmlString: writeObject emits a class-named block, then one named
 * part per accepted, non-null property, calling itself for nested objects and collection elements.
 * Almost every internal call goes through ReflectionHelper, using a numeric id plus a long key l
 * that each method derives from its caller's key and passes on. Message and parser-feature strings
 * come from an encoded table that the static initializer unpacks and decodeString decodes lazily.
 */
package com.jetbrains.beans;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Has only static members. Its state is the four static final fields assigned in the static
 * initializer, plus the decodedStrings slots, which fill in as strings are first requested.
 */
public class XmlReflectionMapper {
  /**
   * Built once in the static initializer from the first argument 1, a DocumentBuilderSupplier and
   * poolKey. It is assigned after the string tables, so construction happens once they exist.
   */
  private static final ObjectPool<DocumentBuilder> documentBuilder;

  /**
   * Keyed by Class.getSimpleName, so int.class and Integer.class get separate keys, "int" and
   * "Integer". Collectors.toMap throws IllegalStateException on a duplicate key, so adding another
   * class with an existing simple name, such as a second Date, would make class initialization
   * fail. The values include String and Date as well as primitives and wrappers.
   */
  private static final Map<String, Class<?>> primitiveTypes;

  /**
   * Thirteen entries produced by the static initializer. Each character has already had one XOR
   * mask removed; decodeString still applies its own keyed transform on top before a string is
   * usable.
   */
  private static final String[] encodedStrings;

  /**
   * Parallel to encodedStrings and of the same length 13. A null slot means that entry has not
   * been decoded yet; decodeString fills each slot on first use and returns the cached string
   * afterwards.
   */
  private static final String[] decodedStrings;

  static {
    // Unpacks the encoded string table before anything else uses decodeString
    long poolKey = 0x5a9cecf72161L ^ 0x48772af5c55cL;
    // Sized 13 to match decodedStrings. count is the next free slot, and the segments of both
    // passes together must not exceed 13 or the store below throws ArrayIndexOutOfBoundsException.
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Only the first segment length is given here; each later length is read from the character
    // that follows the previous segment. With a first length of 3, the segment is chars 0 to 2,
    // char 3 holds the next length L, and the next segment starts at 4, because position++ at the
    // top of the loop steps over the length char.
    int partLength = '\u001a';
    int position = -1;
    int key = 64;
    // Runs in two passes, first with key 64 over the first packed string, then with key 107 over
    // the second. It leaves only when the second string runs out.
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + partLength).toCharArray();
      int j = 0;
      do {
        int salt;
        // The salt cycles through seven values by position within the segment, so the mask repeats
        // every seven characters. j restarts at 0 for each segment.
        switch (j % 7) {
          case 0:
            salt = 121;
            break;
          case 1:
            salt = 77;
            break;
          case 2:
            salt = 67;
            break;
          case 3:
            salt = 58;
            break;
          case 4:
            salt = 65;
            break;
          case 5:
            salt = 24;
            break;
          default:
            salt = 58;
            break;
        }
        // XOR with key ^ salt removes the mask because XOR is its own inverse. The do-while body
        // runs before j is compared, so every segment must be at least one character long or
        // chars[0] is out of bounds.
        chars[j] = (char) (chars[j] ^ (key ^ salt));
        j++;
      } while (j < chars.length);
      // Interning makes equal strings share one instance.
      strings[count++] = new String(chars).intern();
      // Moves past the segment just read. If another length char remains, it sets the next
      // segment's length, and the next loop iteration's position++ skips over it.
      if ((position += partLength) < packedLength) {
        partLength = packed.charAt(position);
        continue;
      }
      // Running out of input while key is still 64 ends the first pass, and the code below
      // switches to the second string. Running out with key 107 leaves the loop.
      if (key != 64) {
        break;
      }
      packed = "";
      packedLength = "".length();
      partLength = '4';
      position = -1;
      key = 107;
    }
    encodedStrings = strings;
    // Same length as encodedStrings, so any index valid for one array is valid for the other, and
    // every slot starts null (undecoded).
    decodedStrings = new String[13];
    documentBuilder = new ObjectPool<>(1, new DocumentBuilderSupplier(), poolKey);
    // Function.identity keeps each Class object itself as the value. So a containsValue(c) test on
    // this map matches only these exact sixteen Class objects.
    primitiveTypes = Stream.of(
      String.class, long.class, Long.class, int.class, Integer.class,
      short.class, Short.class, float.class, Float.class,
      double.class, Double.class, byte.class, Byte.class, boolean.class, Boolean.class, Date.class
    ).collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
  }

  /**
   * Reassembles the 64-bit key from three pieces, and builds arguments from fullMethodName, a key
   * derived from it and one table string. It then resolves a Method from an id and that key and
   * invokes it with a null receiver, so the resolved method has to be static. Whatever the target
   * throws reaches the caller as the original exception.
   */
  public static Object callStaticMethod(int keyHigh, String fullMethodName, short keyMiddle, short keyLow) {
    try {
      // keyHigh fills bits 32-63. keyMiddle << 48 >>> 32 keeps only its 16 bits, placed at bits
      // 16-31, and drops the sign extension a negative short would bring; keyLow << 48 >>> 48 does
      // the same for bits 0-15. For example, 1, -1 and 3 give 0x00000001FFFF0003, whereas a plain
      // (long) keyMiddle << 16 would have set every high bit.
      long l = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = ReflectionHelper.args(fullMethodName, l ^ 0x13c6a04bb954L,
                                            decodeString(8257410 - 9316, -8257410 - -1464, (int) l));
      Method method = ReflectionHelper.method(-7981312963225563273L, l);
      try {
        return method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      // The throw sneakyThrow(t) form satisfies the compiler's rule that the method must end in a
      // return or throw. sneakyThrow throws t itself, so this outer throw never runs.
      throw sneakyThrow(t);
    }
  }

  /**
   * Parses content into a DOM document with a pooled builder, then converts the root element into
   * an object through a resolved static method. rootTagName is passed along unchanged.
   */
  public static Object parseXmlObject(String content, long l, String rootTagName) {
    try {
      // Each of the four reflective steps below gets its own key, made by XORing l with a
      // different constant.
      long acquireKey = l ^ 0x2e58f1554f26L;
      long getKey = l ^ 0x49a8e98379edL;
      long releaseKey = l ^ 0x56c2e536257dL;
      long readKey = l ^ 0x54c1e8ad4945L;
      try {
        // The static field is read with a null receiver. Its value is the receiver of the acquire
        // call, whose result is cast to PoolEntry, so any other result type throws
        // ClassCastException.
        Object o = ReflectionHelper.field(2911856831193744852L, l).get(null);
        Object[] acquireArgs = ReflectionHelper.args(acquireKey);
        Method acquireMethod = ReflectionHelper.method(2911863160177911987L, l);
        PoolEntry entry;
        try {
          entry = (PoolEntry) acquireMethod.invoke(o, acquireArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Declared outside the inner try so that the parsed document is still in scope after the
        // finally block has released the entry.
        Document document;
        try {
          Object[] getArgs = ReflectionHelper.args(getKey);
          Method getMethod = ReflectionHelper.method(2911982318909666689L, l);
          Object builder;
          try {
            builder = getMethod.invoke(entry, getArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Parses from a StringReader, so the content is read as characters, and an encoding
          // named in the XML prolog does not change how it is decoded. Null content fails in the
          // StringReader constructor, and malformed XML throws SAXException; both still pass
          // through the finally below.
          document = ((DocumentBuilder) builder).parse(new InputSource(new StringReader(content)));
        } finally {
          Object[] releaseArgs = ReflectionHelper.args(releaseKey);
          Method releaseMethod = ReflectionHelper.method(2912008161268078651L, l);
          try {
            releaseMethod.invoke(entry, releaseArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        // Only the root element is handed on. The conversion method gets readKey, and rootTagName
        // travels unchanged into every nested read.
        Object[] readArgs = ReflectionHelper.args(document.getDocumentElement(), readKey, rootTagName);
        Method readMethod = ReflectionHelper.method(2912816606910006433L, l);
        try {
          return readMethod.invoke(null, readArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Turns one element into a value. Simple classes are parsed from the element's text; any other
   * class is instantiated and filled property by property. Each property is read from the first
   * direct child whose node name equals the property name, as a list, a parsed value or a nested
   * object. The whole body rethrows through sneakyThrow, so the declared checked exceptions arrive
   * as their original types.
   */
  private static Object readElement(Element e, long l, String rootTagName) throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
    try {
      long simpleTypeKey = l ^ 0x27392839ba55L;
      long textKey = l ^ 0x334195f4b82eL;
      long parseKey = l ^ 0x2e464c9cb88bL;
      long propertiesKey = l ^ 0x77aa6cd1f819L;
      // Splits the key into its top 32 bits, bits 16-31 and bits 0-15, the layout that
      // callStaticMethod and writeObject pack back together. For example, 0x000000017FFF0003 gives
      // 1, 0x7FFF and 3. The short casts below can make the middle or low part negative, but
      // packing masks the sign, so the round trip is exact.
      int propertiesKeyHigh = (int) (propertiesKey >>> 32);
      int propertiesKeyMiddle = (int) (propertiesKey << 32 >>> 48);
      int propertiesKeyLow = (int) (propertiesKey << 48 >>> 48);
      long nameKey = l ^ 0x43cf5e3417a8L;
      int nameKeyHigh = (int) (nameKey >>> 32);
      int nameKeyMiddle = (int) (nameKey << 32 >>> 48);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long collectionKey = l ^ 0x322371240690L;
      // XOR with 0 leaves l unchanged, so every nested read receives the caller's key as it is.
      long childKey = l ^ 0L;
      long typeKey = l ^ 0xf7d8a678528L;
      long setterKey = l ^ 0x223dcf33b20bL;
      String nodeName = e.getNodeName();
      // Tag names present in this statically held map take their class from it directly. Any other
      // tag name goes through the resolved name method and Class.forName.
      Map m = (Map) ReflectionHelper.field(7001397164657130738L, l).get(null);
      Class clazz;
      if (m.containsKey(nodeName)) {
        clazz = (Class) m.get(nodeName);
      }
      else {
        Object[] classNameArgs = ReflectionHelper.args(nodeName, rootTagName);
        Method classNameMethod = ReflectionHelper.method(7001297668393280114L, l);
        String className;
        try {
          className = (String) classNameMethod.invoke(null, classNameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Class.forName initializes the class. An unknown name throws ClassNotFoundException,
        // which leaves this method as that type.
        clazz = Class.forName(className);
      }
      Object[] simpleArgs = ReflectionHelper.args(simpleTypeKey, clazz);
      Method simpleMethod = ReflectionHelper.method(7000973693711328113L, l);
      boolean simple;
      try {
        simple = (Boolean) simpleMethod.invoke(null, simpleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // For a simple class the element's whole text content is passed through the text method and
      // then parsed for clazz. Its child elements are not visited.
      if (simple) {
        Object[] textArgs = ReflectionHelper.args(e.getTextContent(), textKey);
        Method textMethod = ReflectionHelper.method(7000871483960156677L, l);
        Object text;
        try {
          text = textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] parseArgs = ReflectionHelper.args(text, parseKey, clazz);
        Method parseMethod = ReflectionHelper.method(7001111846254841588L, l);
        try {
          return parseMethod.invoke(null, parseArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // Class.newInstance needs an accessible no-argument constructor, and any exception the
      // constructor throws, checked ones included, propagates as it is.
      Object value = clazz.newInstance();
      Object[] propertiesArgs = ReflectionHelper.args(propertiesKeyHigh, (short) propertiesKeyMiddle, clazz, (short) propertiesKeyLow);
      Method propertiesMethod = ReflectionHelper.method(7460350590283506694L, l);
      List allProperties;
      try {
        allProperties = (List) propertiesMethod.invoke(null, propertiesArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Properties are handled in list order. Each one is matched to at most one child, and a
      // property with no matching child is skipped and keeps whatever the constructor set.
      for (Object item : allProperties) {
        PropertyInfo pi = (PropertyInfo) item;
        Node element = null;
        // Scans direct children only, and the first child whose node name equals the property name
        // wins, so a repeated tag later on is ignored. Text and comment nodes are scanned too, but
        // DOM gives them names such as "#text".
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
          String childName = c.getNodeName();
          Object[] nameArgs = ReflectionHelper.args(nameKeyHigh, (short) nameKeyMiddle, (short) nameKeyLow);
          Method nameMethod = ReflectionHelper.method(7460220407403698951L, l);
          String propertyName;
          try {
            // The comparison name comes from invoking the resolved method on pi with the three
            // name-key pieces.
            propertyName = (String) nameMethod.invoke(pi, nameArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (childName.equals(propertyName)) {
            element = c;
            break;
          }
        }
        if (element == null) {
          continue;
        }
        Object[] collectionArgs = ReflectionHelper.args(pi, collectionKey);
        Method collectionMethod = ReflectionHelper.method(7001046449392017303L, l);
        boolean collection;
        try {
          collection = (Boolean) collectionMethod.invoke(null, collectionArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object propertyValue;
        // Each Element child becomes one list entry, read recursively with the same key and
        // rootTagName, in document order. An element with no element children gives an empty list,
        // not null, and the value is always an ArrayList, so the property's setter must accept
        // one.
        if (collection) {
          ArrayList<Object> list = new ArrayList<>();
          for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
            // Whitespace text between child elements can still be present, because of how the
            // parser treats whitespace (see createDocumentBuilder), so the instanceof check is
            // what keeps text nodes out of the list.
            if (c instanceof Element) {
              Object[] childArgs = ReflectionHelper.args(c, childKey, rootTagName);
              Method childMethod = ReflectionHelper.method(7001183740002536932L, l);
              Object child;
              try {
                child = childMethod.invoke(null, childArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              list.add(child);
            }
          }
          propertyValue = list;
        }
        else {
          Object[] typeArgs = ReflectionHelper.args(typeKey);
          Method typeMethod = ReflectionHelper.method(7001805633629698237L, l);
          Object type;
          try {
            type = typeMethod.invoke(pi, typeArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The property's declared type, not the child's tag, decides between parsing text and
          // reading a nested element.
          Object[] propertySimpleArgs = ReflectionHelper.args(simpleTypeKey, type);
          Method propertySimpleMethod = ReflectionHelper.method(7000973693711328113L, l);
          boolean propertySimple;
          try {
            propertySimple = (Boolean) propertySimpleMethod.invoke(null, propertySimpleArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (propertySimple) {
            // Unlike the top-level simple branch, the text result here is cast to String, so the
            // text method must return a String or this throws ClassCastException.
            Object[] textArgs = ReflectionHelper.args(element.getTextContent(), textKey);
            Method textMethod = ReflectionHelper.method(7000871483960156677L, l);
            String text;
            try {
              text = (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] valueTypeArgs = ReflectionHelper.args(typeKey);
            Method valueTypeMethod = ReflectionHelper.method(7001805633629698237L, l);
            Object valueType;
            try {
              valueType = valueTypeMethod.invoke(pi, valueTypeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] parseArgs = ReflectionHelper.args(text, parseKey, valueType);
            Method parseMethod = ReflectionHelper.method(7001111846254841588L, l);
            try {
              propertyValue = parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          else {
            // Skips leading text, comments and other non-element nodes to reach the first element
            // child. Any later element children are ignored.
            Node childElement = element.getFirstChild();
            while (childElement != null && !(childElement instanceof Element)) childElement = childElement.getNextSibling();
            // A non-simple property needs a nested element. Without one, reading stops with an
            // exception whose message ends with the element's toString.
            if (childElement == null) {
              throw new RuntimeException(decodeString(1218164580 - (char) -29610,
                                                      -1218164580 - -(char) -24239, (int) l) + element);
            }
            Object[] childArgs = ReflectionHelper.args((Element) childElement, childKey, rootTagName);
            Method childMethod = ReflectionHelper.method(7001183740002536932L, l);
            try {
              propertyValue = childMethod.invoke(null, childArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        }
        // The setter object comes from pi. The resolved assign method is then invoked on it with
        // value as the first argument and propertyValue wrapped in a one-element array.
        Object[] setterArgs = ReflectionHelper.args(setterKey);
        Method setterMethod = ReflectionHelper.method(7001760278117160705L, l);
        Object setter;
        try {
          setter = setterMethod.invoke(pi, setterArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] assignArgs = ReflectionHelper.args(value, new Object[]{propertyValue});
        Method assignMethod = ReflectionHelper.method(7431183593383831692L, l);
        try {
          assignMethod.invoke(setter, assignArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // Returns the instance with every matched property set, one assignment per matched property,
      // in list order.
      return value;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Delegates to a resolved static method, passing a key derived from l, the object and a value
   * read from a static field. The returned string is passed back unchanged.
   */
  public static String objectToString(Object object, long l) {
    try {
      Object[] args = ReflectionHelper.args(l ^ 0x77e6c3882b2bL, object,
                                            ReflectionHelper.field(4499928593784548235L, l).get(null));
      Method method = ReflectionHelper.method(4499382798263764523L, l);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Splits l ^ constant into an int high part and two short parts, then invokes the resolved
   * static method with (o, high, filter, middle, low). This is the parameter order writeObject
   * declares, and the split loses nothing because the parts pack back to the same long.
   */
  public static String toXmlString(long l, Object o, PropertyFilter filter) {
    try {
      long key = l ^ 0x2d5dcb47561eL;
      Object[] args = ReflectionHelper.args(o, (int) (key >>> 32), filter, (short) (int) (key << 32 >>> 48),
                                            (short) (int) (key << 48 >>> 48));
      Method method = ReflectionHelper.method(1539888540453064734L, l);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds the XML text for o recursively. It writes a class-named block containing either o's
   * escaped text, for simple types, or one named part per property that the filter accepts and
   * whose value is non-null. Collection elements and non-simple property values are written
   * through the resolved child method with the same filter and key pieces. Failures other than
   * Errors leave as RuntimeException.
   */
  private static String writeObject(Object o, int keyHigh, PropertyFilter filter, short keyMiddle, short keyLow) {
    try {
      // Packs the caller's pieces back into one long. For example, 0x12, (short) 0xABCD and
      // (short) 0x0001 give 0x00000012ABCD0001, because the shift pair drops the sign bits of the
      // negative middle short.
      long l = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long simpleTypeKey = l ^ 0x1c1973e983eL;
      long stringKey = l ^ 0x40e09a468ac4L;
      long escapeKey = l ^ 0x3d45edcbc6b1L;
      long propertiesKey = l ^ 0x5152d3d6da72L;
      int propertiesKeyHigh = (int) (propertiesKey >>> 32);
      int propertiesKeyMiddle = (int) (propertiesKey << 32 >>> 48);
      int propertiesKeyLow = (int) (propertiesKey << 48 >>> 48);
      long getterKey = l ^ 0xca7de23322eL;
      int getterKeyHigh = (int) (getterKey >>> 32);
      int getterKeyMiddle = (int) (getterKey << 32 >>> 48);
      int getterKeyLow = (int) (getterKey << 48 >>> 48);
      long nameKey = l ^ 0x6537e13335c3L;
      int nameKeyHigh = (int) (nameKey >>> 32);
      int nameKeyMiddle = (int) (nameKey << 32 >>> 48);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long collectionKey = l ^ 0x14dbce2324fbL;
      // XOR with 0 keeps l, so children receive the same three pieces as this call.
      long childKey = l ^ 0L;
      int childKeyHigh = (int) (childKey >>> 32);
      int childKeyMiddle = (int) (childKey << 32 >>> 48);
      int childKeyLow = (int) (childKey << 48 >>> 48);
      long typeKey = l ^ 0x29853560a743L;
      try {
        StringBuilder b = new StringBuilder();
        // A null o fails here with NullPointerException, which the catch at the end wraps in
        // RuntimeException. The same happens for a null element inside a collection when its
        // nested write is reached.
        Class klass = o.getClass();
        Object[] classNameArgs = ReflectionHelper.args(klass.getName());
        Method classNameMethod = ReflectionHelper.method(4846083152765782162L, l);
        String className;
        try {
          className = (String) classNameMethod.invoke(null, classNameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        b.append("").append(className).append("");
        Object[] simpleArgs = ReflectionHelper.args(simpleTypeKey, o.getClass());
        Method simpleMethod = ReflectionHelper.method(4846808350610129178L, l);
        boolean simple;
        try {
          simple = (Boolean) simpleMethod.invoke(null, simpleArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // For simple types, the escaped string form of o is the block's only content, and no
        // properties are visited.
        if (simple) {
          Object[] stringArgs = ReflectionHelper.args(o, stringKey);
          Method stringMethod = ReflectionHelper.method(4846233868537056832L, l);
          Object text;
          try {
            text = stringMethod.invoke(null, stringArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] escapeArgs = ReflectionHelper.args(escapeKey, text);
          Method escapeMethod = ReflectionHelper.method(4846216462623945728L, l);
          String escaped;
          try {
            escaped = (String) escapeMethod.invoke(null, escapeArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          b.append(escaped);
        }
        else {
          // Properties are listed for o's runtime class, not a declared type, so a subclass's
          // properties are written too.
          Object[] propertiesArgs = ReflectionHelper.args(propertiesKeyHigh, (short) propertiesKeyMiddle, klass, (short) propertiesKeyLow);
          Method propertiesMethod = ReflectionHelper.method(5035969608775779949L, l);
          List propertyInfoList;
          try {
            propertyInfoList = (List) propertiesMethod.invoke(null, propertiesArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Output follows the order of the property list, so that order is the order of the
          // written parts.
          for (PropertyInfo pi : (List<PropertyInfo>) propertyInfoList) {
            // The filter is consulted first, by invoking the resolved accept method on filter with
            // pi. A rejected property produces no output, and its getter is never called.
            Object[] acceptArgs = ReflectionHelper.args(pi);
            Method acceptMethod = ReflectionHelper.method(4846388093633998149L, l);
            boolean accepted;
            try {
              accepted = (Boolean) acceptMethod.invoke(filter, acceptArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!accepted) {
              continue;
            }
            Object[] getterArgs = ReflectionHelper.args(getterKeyHigh, (short) getterKeyMiddle, (short) getterKeyLow);
            Method getterMethod = ReflectionHelper.method(5036139808012790014L, l);
            Object getter;
            try {
              getter = getterMethod.invoke(pi, getterArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // The getter is invoked on o with an empty argument array, so it must take no
            // parameters.
            Object[] readArgs = ReflectionHelper.args(o, new Object[0]);
            Method readMethod = ReflectionHelper.method(4993358268251081447L, l);
            Object propertyValue;
            try {
              propertyValue = readMethod.invoke(getter, readArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // null and Class values are not written
            if (propertyValue == null || propertyValue instanceof Class) {
              continue;
            }
            Object[] openNameArgs = ReflectionHelper.args(nameKeyHigh, (short) nameKeyMiddle, (short) nameKeyLow);
            Method openNameMethod = ReflectionHelper.method(5035904095755303276L, l);
            String openName;
            try {
              openName = (String) openNameMethod.invoke(pi, openNameArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            b.append("").append(openName).append("");
            Object[] collectionArgs = ReflectionHelper.args(pi, collectionKey);
            Method collectionMethod = ReflectionHelper.method(4846876364613254652L, l);
            boolean collection;
            try {
              collection = (Boolean) collectionMethod.invoke(null, collectionArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // Each element is written through the child method, in the collection's iteration
            // order. An empty collection writes nothing between the property's opening and closing
            // name parts.
            if (collection) {
              for (Object el : (Collection) propertyValue) {
                Object[] childArgs = ReflectionHelper.args(el, childKeyHigh, filter, (short) childKeyMiddle, (short) childKeyLow);
                Method childMethod = ReflectionHelper.method(4846125149551920640L, l);
                String childXml;
                try {
                  childXml = (String) childMethod.invoke(null, childArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                b.append(childXml);
              }
            }
            else {
              // The declared type decides the branch. A property declared as Object that holds a
              // String is therefore written through the child method, which wraps the text in its
              // own class-named block, not written as bare text.
              Object[] typeArgs = ReflectionHelper.args(typeKey);
              Method typeMethod = ReflectionHelper.method(4845960991769664214L, l);
              Object type;
              try {
                type = typeMethod.invoke(pi, typeArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] propertySimpleArgs = ReflectionHelper.args(simpleTypeKey, type);
              Method propertySimpleMethod = ReflectionHelper.method(4846808350610129178L, l);
              boolean isSimple;
              try {
                isSimple = (Boolean) propertySimpleMethod.invoke(null, propertySimpleArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (isSimple) {
                Object[] stringArgs = ReflectionHelper.args(propertyValue, stringKey);
                Method stringMethod = ReflectionHelper.method(4846233868537056832L, l);
                Object text;
                try {
                  text = stringMethod.invoke(null, stringArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] escapeArgs = ReflectionHelper.args(escapeKey, text);
                Method escapeMethod = ReflectionHelper.method(4846216462623945728L, l);
                String escaped;
                try {
                  escaped = (String) escapeMethod.invoke(null, escapeArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                b.append(escaped);
              }
              else {
                Object[] childArgs = ReflectionHelper.args(propertyValue, childKeyHigh, filter, (short) childKeyMiddle, (short) childKeyLow);
                Method childMethod = ReflectionHelper.method(4846125149551920640L, l);
                String childXml;
                try {
                  childXml = (String) childMethod.invoke(null, childArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                b.append(childXml);
              }
            }
            // The closing part is a table string followed by the property name, fetched from pi
            // again with the same key pieces as the opening name.
            b.append(decodeString(-140769180 - -258, -140769180 - -2633, (int) l));
            Object[] closeNameArgs = ReflectionHelper.args(nameKeyHigh, (short) nameKeyMiddle, (short) nameKeyLow);
            Method closeNameMethod = ReflectionHelper.method(5035904095755303276L, l);
            String closeName;
            try {
              closeName = (String) closeNameMethod.invoke(pi, closeNameArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            b.append(closeName).append("");
          }
        }
        // After all properties, a table string and the class name close the block opened with
        // className at the start.
        b.append(decodeString(-140769180 - -259, -140769180 - -6820, (int) l)).append(className).append("");
        return b.toString();
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Gets the property's type from pi through a resolved method, and tests it against Collection
   * with isAssignableFrom. So ArrayList, List and Set count, while arrays such as String[] and Map
   * types do not. A non-Class result fails the cast.
   */
  private static boolean isCollectionType(PropertyInfo pi, long l) {
    try {
      long typeKey = l ^ 0x3d5efb4383b8L;
      Class collectionClass = Collection.class;
      Object[] args = ReflectionHelper.args(typeKey);
      Method method = ReflectionHelper.method(7474668075463720493L, l);
      Class type;
      try {
        type = (Class) method.invoke(pi, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return collectionClass.isAssignableFrom(type);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String lastSegment(String n) {
    return n.substring(n.lastIndexOf("") + 1);
  }

  private static String joinWith(String name, String quote) {
    return quote + "" + name;
  }

  /**
   * True for an enum class, or for a class found among the values of a Map read from a static
   * field; anything else is false. For an enum constant that has its own class body, getClass()
   * returns an anonymous subclass whose isEnum() is false, so such a value fails the enum test.
   */
  private static boolean isSimpleType(long l, Class c) {
    try {
      if (c.isEnum() || ((Map) ReflectionHelper.field(-2630996525657291097L, l).get(null)).containsValue(c))
        return true;
      return false;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Dates are formatted with DateFormats.dateFormat(), and everything else uses toString. For
   * enums, parseValue reads the text back with Enum.valueOf, so the round trip only works while
   * toString returns the constant's name. A null value fails at toString.
   */
  private static String valueToString(@NotNull Object value, long l) {
    if (value instanceof Date)
      return DateFormats.dateFormat().format(value);
    return value.toString();
  }

  /**
   * Converts text into the requested type, trying the types in order. Primitive and wrapper types
   * give the same boxed result; for example, "42" with int.class returns Integer 42. A String type
   * returns value as given, null included.
   */
  public static Object parseValue(String value, long l, Class type) {
    if (String.class.equals(type))
      return value;
    else if (type.isEnum()) {
      // Enum.valueOf needs the exact, case-sensitive constant name, and throws
      // IllegalArgumentException otherwise.
      return Enum.valueOf(type, value);
    }
    else if (long.class.equals(type)) {
      // Malformed text, null or an out-of-range number throws NumberFormatException. The same
      // holds for every numeric branch below; for example, "300" fails for byte.class because the
      // range is -128 to 127.
      return Long.parseLong(value);
    }
    else if (Long.class.equals(type)) {
      return Long.parseLong(value);
    }
    else if (int.class.equals(type)) {
      return Integer.parseInt(value);
    }
    else if (Integer.class.equals(type)) {
      return Integer.parseInt(value);
    }
    else if (short.class.equals(type)) {
      return Short.parseShort(value);
    }
    else if (Short.class.equals(type)) {
      return Short.parseShort(value);
    }
    else if (float.class.equals(type)) {
      return Float.parseFloat(value);
    }
    else if (Float.class.equals(type)) {
      return Float.parseFloat(value);
    }
    else if (double.class.equals(type)) {
      return Double.parseDouble(value);
    }
    else if (Double.class.equals(type)) {
      return Double.parseDouble(value);
    }
    else if (byte.class.equals(type)) {
      return Byte.parseByte(value);
    }
    else if (Byte.class.equals(type)) {
      return Byte.parseByte(value);
    }
    else if (boolean.class.equals(type)) {
      // Boolean.parseBoolean never throws: it gives true only for "true" in any letter case, and
      // false for anything else, null included.
      return Boolean.parseBoolean(value);
    }
    else if (Boolean.class.equals(type)) {
      return Boolean.parseBoolean(value);
    }
    else if (Date.class.equals(type)) {
      try {
        // A ParseException is discarded, so that control falls through to the RuntimeException
        // below, whose message includes the rejected text.
        return DateFormats.dateFormat().parse(value);
      } catch (ParseException e) {
      }
      throw new RuntimeException(decodeString(67632120 - 26744, -67632120 - -6140, (int) l) + value + "");
    }
    else {
      // Reached for any type not listed above, arrays and collections included. The message
      // carries the type's name and the text.
      throw new RuntimeException(decodeString(67632120 - 26743, 67632120 - 22435, (int) l) + type.getName() + decodeString(67632120 - 26742, 67632120 - 26511, (int) l) + value);
    }
  }

  /**
   * A null src returns null before any key, field or method is used. Otherwise the static field's
   * value is the receiver, and it is called with src and a key derived from l.
   */
  private static String convertString(long l, String src) {
    try {
      long key = l ^ 0x74aea896f6cbL;
      if (src == null) {
        return null;
      }
      Object target = ReflectionHelper.field(-8795340605994123543L, l).get(null);
      Object[] args = ReflectionHelper.args(src, key);
      Method method = ReflectionHelper.method(-8793458015172971567L, l);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Follows the same pattern as convertString, but passes its arguments in the order (key, src). A
   * null src returns null before any reflection.
   */
  public static String normalizeString(String src, long l) {
    try {
      long a = 0x2F97E1BFF17DL ^ l;
      if (src == null) {
        return null;
      }
      Object target = ReflectionHelper.field(-2808974387764600291L, l).get(null);
      Object[] args = ReflectionHelper.args(a, src);
      Method method = ReflectionHelper.method(-2809364159564213218L, l);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * First asks the resolved lookup method with a fixed table string as the third argument, and
   * returns any non-null answer. If that gives null, it repeats the lookup with the name of
   * AbstractResponse's only String-typed field. With zero or several such fields it returns null.
   */
  public static String findStringField(String requiredValue, long l) {
    try {
      long a = l ^ 0x314B5D3A6C5CL;
      Object[] lookupArgs = ReflectionHelper.args(requiredValue, a,
                                                  decodeString(1700240040 - (char) -10982, -1700240040 - -(char) -2457, (int) l));
      Method lookupMethod = ReflectionHelper.method(-8083766855575102529L, l);
      String result;
      try {
        result = (String) lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (result != null) {
        return result;
      }
      String fieldName = null;
      // getDeclaredFields lists only the fields AbstractResponse declares itself, static ones
      // included, in no guaranteed order. The order doesn't matter here, because the result needs
      // exactly one String field.
      for (Field f : AbstractResponse.class.getDeclaredFields()) {
        Object[] typeArgs = ReflectionHelper.noArgs();
        Method typeMethod = ReflectionHelper.method(-8627571056841183733L, l);
        Class type;
        try {
          type = (Class) typeMethod.invoke(f, typeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Each field's type comes from invoking a resolved no-argument method on the Field and is
        // compared against String.class.
        if (String.class.equals(type)) {
          // more than one String field: no unambiguous match
          if (fieldName != null) {
            return null;
          }
          Object[] nameArgs = ReflectionHelper.noArgs();
          Method nameMethod = ReflectionHelper.method(-8083687540291854513L, l);
          try {
            fieldName = (String) nameMethod.invoke(f, nameArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }
      // No String field at all means there is no second lookup.
      if (fieldName == null) {
        return null;
      }
      // The same lookup method id as the first call, now with the found field's name as the third
      // argument.
      Object[] fieldArgs = ReflectionHelper.args(requiredValue, a, fieldName);
      Method fieldMethod = ReflectionHelper.method(-8083766855575102529L, l);
      try {
        return (String) fieldMethod.invoke(null, fieldArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Looks for a field of AbstractResponse whose type is ResponseCode, asks the lookup method for a
   * value under that field's name, and converts the answer into a ResponseCode. Every failure
   * returns null, so a caller cannot tell an error from an absent value.
   */
  public static ResponseCode parseResponseCode(String requested, long l) {
    long a = l ^ 0xEC8FC7113BL;
    try {
      for (Field f : AbstractResponse.class.getDeclaredFields()) {
        Object[] typeArgs = ReflectionHelper.noArgs();
        Method typeMethod = ReflectionHelper.method(-782636283050110100L, l);
        Class type;
        try {
          type = (Class) typeMethod.invoke(f, typeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The first ResponseCode-typed field in getDeclaredFields order decides. That order is
        // unspecified, so if the class had two such fields, which one is used could differ between
        // JVMs.
        if (ResponseCode.class.equals(type)) {
          Object[] nameArgs = ReflectionHelper.noArgs();
          Method nameMethod = ReflectionHelper.method(-957075783869111768L, l);
          Object fieldName;
          try {
            fieldName = nameMethod.invoke(f, nameArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] suggestedArgs = ReflectionHelper.args(requested, a, fieldName);
          Method suggestedMethod = ReflectionHelper.method(-957154043184814376L, l);
          String suggested;
          try {
            suggested = (String) suggestedMethod.invoke(null, suggestedArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // A null answer ends the search at once, without trying any later ResponseCode fields.
          if (suggested == null) {
            return null;
          }
          // The suggested string goes to a resolved static method, and its result is cast to
          // ResponseCode.
          Object[] codeArgs = ReflectionHelper.args(suggested);
          Method codeMethod = ReflectionHelper.method(-952382126271982975L, l);
          try {
            return (ResponseCode) codeMethod.invoke(null, codeArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }
      return null;
    } catch (Throwable ex) {
      return null;
    }
  }

  /**
   * Builds a parser configured by the settings below. newDefaultInstance returns the platform's
   * built-in factory and skips the system-property and service lookup that newInstance performs.
   */
  private static DocumentBuilder createDocumentBuilder(long l) {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
    // Comments are left out of the tree, so readElement never sees them as children.
    factory.setIgnoringComments(true);
    // This setting only removes whitespace when the parser validates against a content model, so
    // readElement still meets whitespace text nodes and skips them itself.
    factory.setIgnoringElementContentWhitespace(true);
    try {
      // Five features are set by names taken from the string table. If the implementation does not
      // support one of them, setFeature throws ParserConfigurationException, which is rethrown
      // below as IllegalStateException.
      factory.setFeature(decodeString(1022346000 + 17862, 1022346000 + (char) -28234, (int) l), true);
      factory.setFeature(decodeString(1022346000 + 17863, 1022346000 + (char) -26488, (int) l), false);
      factory.setFeature(decodeString(1022346000 + 17860, 1022346000 + 23039, (int) l), false);
      factory.setFeature(decodeString(1022346000 + 17861, -1022346000 - 28845, (int) l), true);
      factory.setFeature(decodeString(1022346000 + 17858, 1022346000 + 30972, (int) l), false);
      // XInclude processing is off. With entity expansion off, entity references stay in the tree
      // as EntityReference nodes, which the element-only scans in readElement skip.
      factory.setXIncludeAware(false);
      factory.setExpandEntityReferences(false);
      return factory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Finds newPrefix in s, then searches, from just past it, for a second marker made from a table
   * string and t. It returns the text between the two, or null when either marker is missing.
   */
  private static String extractBetween(String s, long l, String t) {
    String newPrefix = "" + t + "";
    int p = s.indexOf(newPrefix);
    if (p >= 0) {
      int n = s.indexOf(decodeString(946587540 + (char) -7614, 946587540 + (char) -17371, (int) l) + t + "",
                        p + newPrefix.length());
      // A failed second search returns -1. Because that search starts after p, any match lies
      // beyond p, so n > p separates a match from a miss.
      if (n > p) {
        return s.substring(p + newPrefix.length(), n);
      }
    }
    return null;
  }

  // Decodes an entry of the string table once and caches it
  private static String decodeString(int id, int seed, int key) {
    // XORs id and key with a constant and masks the result to 16 bits. Only results 0 through 12
    // are valid indexes; anything else throws ArrayIndexOutOfBoundsException. key is the low 32
    // bits of the caller's l, so the same id paired with a different l selects a different slot or
    // fails.
    int index = (id ^ key ^ 0x4e66) & 0xffff;
    // Decoding happens only the first time a slot is asked for; later calls skip straight to the
    // cached string.
    if (decodedStrings[index] == null) {
      char[] a = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the entry's first character selects a shift from a fixed 256-entry table,
      // so the entry must not be empty.
      switch (a[0] & 0xff) {
        case 0:
          shift = 138;
          break;
        case 1:
          shift = 64;
          break;
        case 2:
          shift = 59;
          break;
        case 3:
          shift = 57;
          break;
        case 4:
          shift = 63;
          break;
        case 5:
          shift = 232;
          break;
        case 6:
          shift = 40;
          break;
        case 7:
          shift = 148;
          break;
        case 8:
          shift = 158;
          break;
        case 9:
          shift = 77;
          break;
        case 10:
          shift = 51;
          break;
        case 11:
          shift = 235;
          break;
        case 12:
          shift = 240;
          break;
        case 13:
          shift = 27;
          break;
        case 14:
          shift = 174;
          break;
        case 15:
          shift = 115;
          break;
        case 16:
          shift = 26;
          break;
        case 17:
          shift = 48;
          break;
        case 18:
          shift = 182;
          break;
        case 19:
          shift = 193;
          break;
        case 20:
          shift = 112;
          break;
        case 21:
          shift = 12;
          break;
        case 22:
          shift = 94;
          break;
        case 23:
          shift = 74;
          break;
        case 24:
          shift = 108;
          break;
        case 25:
          shift = 49;
          break;
        case 26:
          shift = 53;
          break;
        case 27:
          shift = 123;
          break;
        case 28:
          shift = 200;
          break;
        case 29:
          shift = 100;
          break;
        case 30:
          shift = 76;
          break;
        case 31:
          shift = 52;
          break;
        case 32:
          shift = 99;
          break;
        case 33:
          shift = 21;
          break;
        case 34:
          shift = 16;
          break;
        case 35:
          shift = 213;
          break;
        case 36:
          shift = 80;
          break;
        case 37:
          shift = 140;
          break;
        case 38:
          shift = 149;
          break;
        case 39:
          shift = 199;
          break;
        case 40:
          shift = 181;
          break;
        case 41:
          shift = 134;
          break;
        case 42:
          shift = 102;
          break;
        case 43:
          shift = 171;
          break;
        case 44:
          shift = 150;
          break;
        case 45:
          shift = 163;
          break;
        case 46:
          shift = 252;
          break;
        case 47:
          shift = 220;
          break;
        case 48:
          shift = 7;
          break;
        case 49:
          shift = 207;
          break;
        case 50:
          shift = 210;
          break;
        case 51:
          shift = 226;
          break;
        case 52:
          shift = 91;
          break;
        case 53:
          shift = 79;
          break;
        case 54:
          shift = 10;
          break;
        case 55:
          shift = 212;
          break;
        case 56:
          shift = 34;
          break;
        case 57:
          shift = 162;
          break;
        case 58:
          shift = 45;
          break;
        case 59:
          shift = 106;
          break;
        case 60:
          shift = 1;
          break;
        case 61:
          shift = 18;
          break;
        case 62:
          shift = 225;
          break;
        case 63:
          shift = 147;
          break;
        case 64:
          shift = 143;
          break;
        case 65:
          shift = 241;
          break;
        case 66:
          shift = 61;
          break;
        case 67:
          shift = 98;
          break;
        case 68:
          shift = 189;
          break;
        case 69:
          shift = 223;
          break;
        case 70:
          shift = 19;
          break;
        case 71:
          shift = 119;
          break;
        case 72:
          shift = 222;
          break;
        case 73:
          shift = 97;
          break;
        case 74:
          shift = 204;
          break;
        case 75:
          shift = 103;
          break;
        case 76:
          shift = 89;
          break;
        case 77:
          shift = 39;
          break;
        case 78:
          shift = 176;
          break;
        case 79:
          shift = 247;
          break;
        case 80:
          shift = 81;
          break;
        case 81:
          shift = 206;
          break;
        case 82:
          shift = 214;
          break;
        case 83:
          shift = 234;
          break;
        case 84:
          shift = 120;
          break;
        case 85:
          shift = 24;
          break;
        case 86:
          shift = 69;
          break;
        case 87:
          shift = 56;
          break;
        case 88:
          shift = 201;
          break;
        case 89:
          shift = 231;
          break;
        case 90:
          shift = 168;
          break;
        case 91:
          shift = 178;
          break;
        case 92:
          shift = 146;
          break;
        case 93:
          shift = 110;
          break;
        case 94:
          shift = 203;
          break;
        case 95:
          shift = 167;
          break;
        case 96:
          shift = 58;
          break;
        case 97:
          shift = 23;
          break;
        case 98:
          shift = 90;
          break;
        case 99:
          shift = 28;
          break;
        case 100:
          shift = 104;
          break;
        case 101:
          shift = 169;
          break;
        case 102:
          shift = 66;
          break;
        case 103:
          shift = 218;
          break;
        case 104:
          shift = 180;
          break;
        case 105:
          shift = 154;
          break;
        case 106:
          shift = 8;
          break;
        case 107:
          shift = 183;
          break;
        case 108:
          shift = 136;
          break;
        case 109:
          shift = 227;
          break;
        case 110:
          shift = 6;
          break;
        case 111:
          shift = 179;
          break;
        case 112:
          shift = 131;
          break;
        case 113:
          shift = 251;
          break;
        case 114:
          shift = 37;
          break;
        case 115:
          shift = 173;
          break;
        case 116:
          shift = 246;
          break;
        case 117:
          shift = 224;
          break;
        case 118:
          shift = 60;
          break;
        case 119:
          shift = 250;
          break;
        case 120:
          shift = 126;
          break;
        case 121:
          shift = 184;
          break;
        case 122:
          shift = 107;
          break;
        case 123:
          shift = 128;
          break;
        case 124:
          shift = 202;
          break;
        case 125:
          shift = 242;
          break;
        case 126:
          shift = 47;
          break;
        case 127:
          shift = 50;
          break;
        case 128:
          shift = 114;
          break;
        case 129:
          shift = 42;
          break;
        case 130:
          shift = 175;
          break;
        case 131:
          shift = 30;
          break;
        case 132:
          shift = 33;
          break;
        case 133:
          shift = 164;
          break;
        case 134:
          shift = 221;
          break;
        case 135:
          shift = 25;
          break;
        case 136:
          shift = 195;
          break;
        case 137:
          shift = 84;
          break;
        case 138:
          shift = 78;
          break;
        case 139:
          shift = 236;
          break;
        case 140:
          shift = 198;
          break;
        case 141:
          shift = 216;
          break;
        case 142:
          shift = 233;
          break;
        case 143:
          shift = 145;
          break;
        case 144:
          shift = 152;
          break;
        case 145:
          shift = 14;
          break;
        case 146:
          shift = 185;
          break;
        case 147:
          shift = 166;
          break;
        case 148:
          shift = 86;
          break;
        case 149:
          shift = 118;
          break;
        case 150:
          shift = 159;
          break;
        case 151:
          shift = 230;
          break;
        case 152:
          shift = 70;
          break;
        case 153:
          shift = 87;
          break;
        case 154:
          shift = 151;
          break;
        case 155:
          shift = 2;
          break;
        case 156:
          shift = 83;
          break;
        case 157:
          shift = 249;
          break;
        case 158:
          shift = 211;
          break;
        case 159:
          shift = 135;
          break;
        case 160:
          shift = 72;
          break;
        case 161:
          shift = 132;
          break;
        case 162:
          shift = 186;
          break;
        case 163:
          shift = 41;
          break;
        case 164:
          shift = 5;
          break;
        case 165:
          shift = 124;
          break;
        case 166:
          shift = 82;
          break;
        case 167:
          shift = 68;
          break;
        case 168:
          shift = 31;
          break;
        case 169:
          shift = 73;
          break;
        case 170:
          shift = 155;
          break;
        case 171:
          shift = 121;
          break;
        case 172:
          shift = 248;
          break;
        case 173:
          shift = 122;
          break;
        case 174:
          shift = 62;
          break;
        case 175:
          shift = 229;
          break;
        case 176:
          shift = 88;
          break;
        case 177:
          shift = 71;
          break;
        case 178:
          shift = 36;
          break;
        case 179:
          shift = 116;
          break;
        case 180:
          shift = 141;
          break;
        case 181:
          shift = 75;
          break;
        case 182:
          shift = 17;
          break;
        case 183:
          shift = 46;
          break;
        case 184:
          shift = 245;
          break;
        case 185:
          shift = 35;
          break;
        case 186:
          shift = 157;
          break;
        case 187:
          shift = 219;
          break;
        case 188:
          shift = 105;
          break;
        case 189:
          shift = 190;
          break;
        case 190:
          shift = 170;
          break;
        case 191:
          shift = 127;
          break;
        case 192:
          shift = 255;
          break;
        case 193:
          shift = 254;
          break;
        case 194:
          shift = 67;
          break;
        case 195:
          shift = 125;
          break;
        case 196:
          shift = 237;
          break;
        case 197:
          shift = 111;
          break;
        case 198:
          shift = 192;
          break;
        case 199:
          shift = 188;
          break;
        case 200:
          shift = 38;
          break;
        case 201:
          shift = 144;
          break;
        case 202:
          shift = 161;
          break;
        case 203:
          shift = 239;
          break;
        case 204:
          shift = 209;
          break;
        case 205:
          shift = 15;
          break;
        case 206:
          shift = 85;
          break;
        case 207:
          shift = 196;
          break;
        case 208:
          shift = 95;
          break;
        case 209:
          shift = 217;
          break;
        case 210:
          shift = 22;
          break;
        case 211:
          shift = 9;
          break;
        case 212:
          shift = 117;
          break;
        case 213:
          shift = 215;
          break;
        case 214:
          shift = 244;
          break;
        case 215:
          shift = 130;
          break;
        case 216:
          shift = 253;
          break;
        case 217:
          shift = 191;
          break;
        case 218:
          shift = 243;
          break;
        case 219:
          shift = 0;
          break;
        case 220:
          shift = 92;
          break;
        case 221:
          shift = 153;
          break;
        case 222:
          shift = 32;
          break;
        case 223:
          shift = 160;
          break;
        case 224:
          shift = 139;
          break;
        case 225:
          shift = 228;
          break;
        case 226:
          shift = 142;
          break;
        case 227:
          shift = 129;
          break;
        case 228:
          shift = 113;
          break;
        case 229:
          shift = 43;
          break;
        case 230:
          shift = 4;
          break;
        case 231:
          shift = 172;
          break;
        case 232:
          shift = 29;
          break;
        case 233:
          shift = 137;
          break;
        case 234:
          shift = 197;
          break;
        case 235:
          shift = 156;
          break;
        case 236:
          shift = 238;
          break;
        case 237:
          shift = 13;
          break;
        case 238:
          shift = 54;
          break;
        case 239:
          shift = 133;
          break;
        case 240:
          shift = 44;
          break;
        case 241:
          shift = 3;
          break;
        case 242:
          shift = 208;
          break;
        case 243:
          shift = 177;
          break;
        case 244:
          shift = 96;
          break;
        case 245:
          shift = 205;
          break;
        case 246:
          shift = 187;
          break;
        case 247:
          shift = 93;
          break;
        case 248:
          shift = 109;
          break;
        case 249:
          shift = 165;
          break;
        case 250:
          shift = 65;
          break;
        case 251:
          shift = 194;
          break;
        case 252:
          shift = 20;
          break;
        case 253:
          shift = 11;
          break;
        case 254:
          shift = 101;
          break;
        default:
          shift = 55;
          break;
      }
      // Two 8-bit starting values come from the low byte and the second byte of seed ^ key, each
      // minus shift and wrapped into 0..255. For example, a low byte of 10 with shift 40 gives
      // -30, and adding 256 makes it 226.
      int mixed = seed ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      // Even and odd positions use separate running values. After each character, its running
      // value is rotated right by 3 within 8 bits and XORed with the decoded character, so each
      // output depends on all earlier characters of the same parity. For example, the rotation
      // turns 0x01 into 0x20.
      for (int i = 0; i < a.length; i++) {
        if (i % 2 == 0) {
          a[i] = (char) (a[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ a[i]) & 0xff;
        }
        else {
          a[i] = (char) (a[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ a[i]) & 0xff;
        }
      }
      // Interning makes every later request for this slot return the same String instance.
      decodedStrings[index] = new String(a).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so no throws clause is needed. The cast
    // disappears through erasure, and the original throwable, checked or not, is thrown unchanged.
    // The declared return type only lets callers write throw sneakyThrow(t); a value is never
    // returned.
    throw (T) thrown;
  }
}
