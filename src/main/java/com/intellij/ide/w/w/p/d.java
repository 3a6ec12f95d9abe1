/*
 * Builds one step of a settings screen as a Swing panel. p_7 stacks an HTML description, a
 * component from p bound to the step model, the check-box list from p_8 (one box per item, made by
 * w), an action button and a section around an empty container. Most calls go through a Method
 * from s.d, invoked with an argument array from s.a. The model sits in a field read with s.c, and
 * listeners on it drive the button and the section. Constant strings come from d, which needs the
 * static initializer to have filled h_2. A null argument or result ends in s(int), which throws.
 */
package com.intellij.ide.w.w.p;

import com.intellij.ide.w.h;
import com.intellij.ide.w.o;
import com.intellij.ide.remote.session.I;
import com.intellij.ide.remote.session.g;
import com.intellij.ide.remote.session.l;
import com.intellij.ide.remote.session.pC;
import com.jetbrains.codeWithMe.model.s;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass of J, typed by the model type I. p_7 overrides J's panel method and is the entry point.
 * p_8, w and p only serve it.
 */
class d extends J<I> {

  /**
   * The three key parts are packed by packKey and XORed with two different constants, one for each
   * super argument. requireModel has to run inside the super argument list, because Java allows no
   * statement before super. That way a null model throws, with code 0, before J's constructor
   * runs.
   */
  d(
    @NotNull I model, int keyHigh, short keyMid, short keyLow
  ) {
    super(requireModel(model), h.p(packKey(keyHigh, keyMid, keyLow) ^ 0x38499f7d2cc6L,
        d(-360311430 + -(char) -3887, -360311430 + -(char) -26556, (int) packKey(keyHigh, keyMid, keyLow))),
        packKey(keyHigh, keyMid, keyLow) ^ 0x2e281830fcfL);
  }

  @Override
  @NotNull
  JPanel p_7(long key) {
    try {
      // Each derived key is split back into its high 32 bits, middle 16 bits and low 16 bits, the
      // reverse of packKey. For 0x0000000100020003 that gives 1, 2 and 3. The middle and low parts
      // travel as short, so values of 0x8000 and up become negative shorts, and packKey's unsigned
      // shifts restore them unchanged.
      long panelKey = key ^ 0x7c5e17a29bfbL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long messageKey = key ^ 0x764a48cf11d0L;
      long bindingKey = key ^ 0x7ef2d2aeac2fL;
      long optionsKey = key ^ 0x1265b4c4da14L;
      int optionsKeyHigh = (int) (optionsKey >>> 32);
      int optionsKeyMid = (int) (optionsKey << 32 >>> 48);
      int optionsKeyLow = (int) (optionsKey << 48 >>> 48);
      long buttonKey = key ^ 0x6db00b0e7f57L;
      long containerKey = key ^ 0x14b4bf578efcL;
      long sectionKey = key ^ 0x77cd3961fdeL;
      int sectionKeyHigh = (int) (sectionKey >>> 32);
      int sectionKeyMid = (int) (sectionKey << 32 >>> 48);
      int sectionKeyLow = (int) (sectionKey << 48 >>> 48);
      long listenerKey = key ^ 0x5237653e3a36L;
      long registerKey = key ^ 0x39188d1c1bebL;
      Object[] panelArgs = s.a(panelKeyHigh, (short) panelKeyMid, (short) panelKeyLow);
      // Every reflective step below follows one pattern. A Method comes from s.d for a constant
      // and this key, and is invoked with an array from s.a. An InvocationTargetException is
      // unwrapped so that the caller sees the exception the target threw, not the reflection
      // wrapper.
      Method createPanel = s.d(-1036822579998360493L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The GroupLayout is built for this panel and installed on the same panel at the end. A
      // GroupLayout only lays out the host container it was created with.
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      JEditorPane description = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet defaultStyleSheet = StyleSheetUtil.getDefaultStyleSheet();
      // The editor kit must be replaced before setText. JEditorPane.setEditorKit installs a fresh
      // document, so any text set earlier would be dropped.
      description.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(defaultStyleSheet).build());
      // Description text comes from the same static message method that later supplies the button
      // text and the section title and hint. Each call passes messageKey, a string from d and an
      // empty Object array.
      Object[] descriptionArgs = s.a(messageKey,
          d(1027064520 - (char) -22262, -1027064520 - -(char) -27017, (int) key), new Object[0]);
      Method descriptionMessage = s.d(-980428137043626794L, key);
      String descriptionText;
      try {
        descriptionText = (String) descriptionMessage.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      description.setText(descriptionText);
      // The binding component is made by a static method from the model value stored in a field of
      // this object. The field is read through s.c with this as the target.
      Object[] bindingArgs = s.a(bindingKey, (I) s.c(-1036194275842829093L, key).get(this));
      Method createBinding = s.d(-1031863204128124559L, key);
      JComponent bindingComponent;
      try {
        bindingComponent = (JComponent) createBinding.invoke(null, bindingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] optionsArgs = s.a(optionsKeyHigh, (short) optionsKeyMid, (short) optionsKeyLow);
      Method createOptions = s.d(-1031810835372988024L, key);
      JComponent options;
      try {
        // Unlike the static factories, this one is invoked on this with the split optionsKey. Its
        // int, short, short shape matches p_8.
        options = (JComponent) createOptions.invoke(this, optionsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonTextArgs = s.a(messageKey,
          d(1027064520 - (char) -22261, -1027064520 - -30711, (int) key), new Object[0]);
      Method buttonMessage = s.d(-980428137043626794L, key);
      Object buttonText;
      try {
        buttonText = buttonMessage.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button gets the message text and a second field value of this object, read the same
      // way as the model field.
      Object[] buttonArgs = s.a(buttonKey, buttonText, s.c(-1036699654156792627L, key).get(this));
      Method createButton = s.d(-1034427244184298590L, key);
      JButton button;
      try {
        button = (JButton) createButton.invoke(null, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The container starts with no children, since an empty JComponent array is passed. It gets
      // an 18-pixel top border, which JBUI scales for the screen.
      Object[] containerArgs = s.a(containerKey, new JComponent[]{});
      Method createContainer = s.d(-1031338159281402815L, key);
      JComponent container;
      try {
        container = (JComponent) createContainer.invoke(null, containerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      container.setBorder(JBUI.Borders.emptyTop(18));
      g stepState = (g) s.c(-1036194275842829093L, key).get(this);
      Object[] sectionTitleArgs = s.a(messageKey,
          d(1027064520 - (char) -22260, 1027064520 - 30913, (int) key), new Object[0]);
      Method sectionTitleMessage = s.d(-980428137043626794L, key);
      Object sectionTitle;
      try {
        sectionTitle = sectionTitleMessage.invoke(null, sectionTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sectionHintArgs = s.a(messageKey,
          d(1027064520 - (char) -22259, 1027064520 - (char) -16047, (int) key), new Object[0]);
      Method sectionHintMessage = s.d(-980428137043626794L, key);
      Object sectionHint;
      try {
        sectionHint = sectionHintMessage.invoke(null, sectionHintArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The section is built by an instance method on this. Besides the step state, container,
      // title and hint, it takes the split sectionKey parts in three separate positions and fixed
      // flags.
      Object[] sectionArgs = s.a(stepState, container, sectionKeyHigh, sectionTitle, true, sectionHint,
          (short) sectionKeyMid, true, null, false, (short) sectionKeyLow);
      Method createSection = s.d(-1037076072405455943L, key);
      n section;
      try {
        section = (n) createSection.invoke(this, sectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This try wraps everything from the listeners to the return. Its catch passes
      // IllegalArgumentException through a, which returns it unchanged, so the outer catch
      // rethrows the same object.
      try {
        I stepModel = (I) s.c(-1036194275842829093L, key).get(this);
        // Adds a Consumer<Boolean> to the model for a property taken from a static field. Each
        // value it receives is forwarded reflectively to the control the section returns, so that
        // control follows the model. The section local is captured, which is why the section is
        // built before any listener is registered.
        Object[] sectionListenerArgs = s.a(s.c(-1031497818596529889L, key).get(null), (Consumer<Boolean>) enabled -> {
          try {
            // The lambda cannot see the method's key parameter, so it uses its own fixed key for
            // s.d and for the XORed argument.
            long lambdaKey = 104895762015731L;
            Object[] controlArgs = s.a(lambdaKey ^ 0x5da4109e55d4L);
            Method getControl = s.d(2841161931698263269L, lambdaKey);
            Object target;
            try {
              target = getControl.invoke(section, controlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            U control = (U) target;
            Object[] stateArgs = s.a(enabled.booleanValue());
            Method setState = s.d(2835342946833541541L, lambdaKey);
            try {
              setState.invoke(control, stateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, listenerKey);
        Method addSectionListener = s.d(-1049540509402872943L, key);
        try {
          addSectionListener.invoke(stepModel, sectionListenerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        I buttonModel = (I) s.c(-1036194275842829093L, key).get(this);
        // A second listener on the same model, with the same registering method and the same
        // listenerKey. It differs only in the static field naming the property, and it keeps the
        // button's enabled state equal to the model's value.
        Object[] buttonListenerArgs = s.a(s.c(-1031604606323031760L, key).get(null),
            (Consumer<Boolean>) enabled -> button.setEnabled(enabled), listenerKey);
        Method addButtonListener = s.d(-1049540509402872943L, key);
        try {
          addButtonListener.invoke(buttonModel, buttonListenerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // On each click, the model is read from the field at that moment rather than captured when
        // the panel is built. A model method is then invoked with a key derived from the lambda's
        // fixed key.
        button.addActionListener(event -> {
          try {
            long lambdaKey = 29285946903800L;
            long actionKey = lambdaKey ^ 0x7083bf32f4e1L;
            I currentModel = (I) s.c(5647997471526677284L, lambdaKey).get(this);
            Object[] actionArgs = s.a(actionKey);
            Method action = s.d(5643589849105536135L, lambdaKey);
            try {
              action.invoke(currentModel, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        // Hands the button to an instance method of this together with registerKey.
        Object[] registerArgs = s.a(button, registerKey);
        Method register = s.d(-1031428236963238392L, key);
        try {
          register.invoke(this, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // One LEADING parallel group holds all four components, so they share a left edge and
        // stretch to the width of the widest one.
        horizontalGroup.addComponent(description).addComponent(bindingComponent).addComponent(options).addComponent(section);
        // Sizes -1 and -2 are GroupLayout.DEFAULT_SIZE and PREFERRED_SIZE. The description and the
        // section grow from default up to their preferred height and no further. The gaps are 26
        // and 8 pixels, scaled. The final gap, from 0 up to Short.MAX_VALUE (32767), absorbs any
        // extra height, so the content stays at the top.
        verticalGroup.addComponent(description, -1, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(bindingComponent).addGap(JBUI.scale(26)).addComponent(options).addGap(JBUI.scale(8))
            .addComponent(section, -1, -1, -2).addGap(0, 0, 32767);
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);
        panel.setLayout(layout);
        // Checks the @NotNull return before handing the panel back. Code 1 matches a case of
        // s(int) that builds an IllegalStateException.
        if (key >= 0L && panel == null) {
          Object[] reportArgs = s.a(1);
          Method report = s.d(-1035764937878074896L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the options panel: a bold heading above one check box per item the model returns,
   * aligned on a common left edge.
   */
  private @NotNull JComponent p_8(int keyHigh, short keyMid, short keyLow) {
    try {
      // Same packing as packKey. The middle and low shorts are shifted left to the top of the long
      // and then shifted back unsigned, so a negative short sets no bits above its own 16.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x6e3ba36641efL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long messageKey = key ^ 0x642ffc0bcbc4L;
      long itemsKey = key ^ 0x3520257e39f4L;
      Object[] panelArgs = s.a(panelKeyHigh, (short) panelKeyMid, (short) panelKeyLow);
      Method createPanel = s.d(3136868461399189063L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // The value of f.p() steers which branches the loops below take.
      o[] context = f.p();
      Object[] headingArgs = s.a(messageKey,
          d(-1980467700 + -(char) -19874, 1980467700 + (char) -19976, (int) key), new Object[0]);
      Method headingMessage = s.d(2914044087368920770L, key);
      String headingText;
      try {
        headingText = (String) headingMessage.invoke(null, headingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel heading = new JLabel(headingText);
      // JBFont.regular().asBold() gives the heading a bold variant of the default UI font.
      heading.setFont(JBFont.regular().asBold());
      I stepModel = (I) s.c(3137496761663000271L, key).get(this);
      // The item collection comes from a model method, given itemsKey and a static field value.
      // The result is cast to Collection for ContainerUtil.map.
      Object[] itemsArgs = s.a(itemsKey, s.c(3149647295735993443L, key).get(null));
      Method getItems = s.d(3131951978578244215L, key);
      Object stepItems;
      try {
        stepItems = getItems.invoke(stepModel, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ContainerUtil.map yields one check box per item, in iteration order. Each box comes from
      // an instance method with the long, l shape of w, invoked with the lambda's own fixed key.
      List checkBoxes = ContainerUtil.map((Collection) stepItems, item -> {
        try {
          long lambdaKey = 81915654006489L;
          Object[] boxArgs = s.a(lambdaKey ^ 0x7e2de992e6e6L, (l) item);
          Method createBox = s.d(7238341436556874152L, lambdaKey);
          try {
            return (JCheckBox) createBox.invoke(this, boxArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // The heading goes into the horizontal group first, ahead of every box.
      horizontalGroup.addComponent(heading);
      Object[] iteratorArgs = s.d();
      Method iteratorMethod = s.d(2914200790279875927L, key);
      Iterator iterator;
      try {
        // Even the list iterator and its hasNext and next calls are made reflectively, using the
        // key.
        iterator = (Iterator) iteratorMethod.invoke(checkBoxes, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object verticalSource;
      collect:
      {
        // first pass adds the check boxes to the horizontal group
        while (true) {
          Object[] hasNextArgs = s.d();
          Method hasNext = s.d(2904782705302514054L, key);
          boolean more;
          try {
            more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!more) {
            // The heading reaches the vertical group only when the first pass ends. Nothing has
            // been added to that group before, so it still comes first. With an empty item list,
            // the panel ends up holding just the heading.
            verticalGroup.addComponent(heading);
            break;
          }
          Object[] nextArgs = s.d();
          Method next = s.d(2904289175424460134L, key);
          Object nextBox;
          try {
            nextBox = next.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JCheckBox box = (JCheckBox) nextBox;
          try {
            // Each box joins the LEADING horizontal group, so boxes and heading line up on the
            // left.
            horizontalGroup.addComponent(box);
            if (keyLow < 0) {
              verticalSource = context;
              break collect;
            }
            if (context != null) {
              break;
            }
          } catch (IllegalArgumentException e) {
            throw a(e);
          }
        }
        // A fresh iterator is needed because the first pass has used up the first one.
        Object[] secondIteratorArgs = s.d();
        Method secondIteratorMethod = s.d(2914200790279875927L, key);
        try {
          verticalSource = secondIteratorMethod.invoke(checkBoxes, secondIteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Iterator verticalIterator = (Iterator) verticalSource;
      // second pass stacks the check boxes in the vertical group
      while (true) {
        Object[] hasNextArgs = s.d();
        Method hasNext = s.d(2904782705302514054L, key);
        boolean more;
        try {
          more = (Boolean) hasNext.invoke(verticalIterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!more) {
          // The layout is installed only when the vertical pass runs out of boxes.
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);
          panel.setLayout(layout);
          break;
        }
        Object[] nextArgs = s.d();
        Method next = s.d(2904289175424460134L, key);
        Object nextBox;
        try {
          nextBox = next.invoke(verticalIterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JCheckBox box = (JCheckBox) nextBox;
        try {
          // A RELATED gap goes before every box, including the first, so the heading and the boxes
          // are evenly spaced. For three items the sequence is heading, gap, box, gap, box, gap,
          // box.
          verticalGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
          verticalGroup.addComponent(box);
          if (keyLow <= 0 || context != null) {
            break;
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
      }
      try {
        // @NotNull return check, with code 2, which falls in the same IllegalStateException group
        // of s(int) as code 1.
        if (keyLow >= 0 && panel == null) {
          Object[] reportArgs = s.a(2);
          Method report = s.d(3149189470410888164L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Makes the check box for one item. The box is labelled with the item's text, starts ticked if
   * the model's applied set contains the item, and writes every toggle back to the model.
   */
  private @NotNull JCheckBox w(@NotNull long key, @NotNull l item) {
    try {
      long checkBoxKey = key ^ 0x33043ad9ecb1L;
      long selectionKey = key ^ 0xc47c39590d8L;
      o[] context = f.p();
      try {
        // A null item is reported with code 3, which s(int) turns into an
        // IllegalArgumentException.
        if (context == null && item == null) {
          Object[] reportArgs = s.a(3);
          Method report = s.d(-9036452566823175480L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      Object[] textArgs = s.d();
      Method getText = s.d(-9036222334379045163L, key);
      Object text;
      try {
        text = getText.invoke(item, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] boxArgs = s.a(checkBoxKey, text);
      Method createBox = s.d(-9036303656245161775L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) createBox.invoke(null, boxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int selectedState;
      try {
        // The applied items are fetched from the model as a Set, given selectionKey and a static
        // field value. Whether the set contains this item becomes 1 or 0 in selectedState.
        I stepModel = (I) s.c(-9032362911456614429L, key).get(this);
        Object[] appliedArgs = s.a(selectionKey, s.c(-9036344530604580536L, key).get(null));
        Method getApplied = s.d(-9053690055384147109L, key);
        Object applied;
        try {
          applied = getApplied.invoke(stepModel, appliedArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Set appliedItems = (Set) applied;
        Object[] containsArgs = s.a(item);
        Method contains = s.d(-9062650156514044905L, key);
        try {
          selectedState = ((Boolean) contains.invoke(appliedItems, containsArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (context == null) {
          checkBox.setSelected(selectedState != 0);
          // JCheckBox changes its selected state before firing the action event, so isSelected
          // here already holds the new value. The model method receives the item, that value and
          // the key parts of a fixed lambda key, in interleaved order.
          checkBox.addActionListener(event -> {
            try {
              long lambdaKey = 83939296254867L;
              long selectKey = lambdaKey ^ 0x5818e480ef45L;
              int selectKeyHigh = (int) (selectKey >>> 32);
              int selectKeyMid = (int) (selectKey << 32 >>> 48);
              int selectKeyLow = (int) (selectKey << 48 >>> 48);
              I currentModel = (I) s.c(-7418869824039732145L, lambdaKey).get(this);
              Object[] selectArgs = s.a(selectKeyHigh, (short) selectKeyMid, item, (short) selectKeyLow,
                  checkBox.isSelected());
              Method selectItem = s.d(-7405448790495689639L, lambdaKey);
              try {
                selectItem.invoke(currentModel, selectArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
          if (checkBox != null) {
            return checkBox;
          }
          // Code 4 stands for a null check box, in the same IllegalStateException group as codes 1
          // and 2.
          selectedState = 4;
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      // The report call here receives whatever number selectedState holds at this point.
      Object[] reportArgs = s.a(selectedState);
      Method report = s.d(-9036452566823175480L, key);
      try {
        report.invoke(null, reportArgs);
        return checkBox;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Static factory for the binding component. It rejects a null model with code 5, asks the model
   * for a binding object given bindingKey and a static field value, and wraps it in
   * com.intellij.ide.connection.I.
   */
  private static @NotNull JComponent p(@NotNull long key, @NotNull I stepModel) {
    try {
      long bindingKey = key ^ 0x59b743144fcfL;
      long wrapperKey = key ^ 0x6801971c732dL;
      try {
        if (stepModel == null) {
          Object[] reportArgs = s.a(5);
          Method report = s.d(6741686005689460191L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      Object[] bindingArgs = s.a(bindingKey, s.c(6737930851643043141L, key).get(null));
      Method getBinding = s.d(6723171846706332748L, key);
      Object binding;
      try {
        binding = getBinding.invoke(stepModel, bindingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The binding is cast to pC. The wrapper's constructor takes it together with wrapperKey,
      // and the declared return type shows that the wrapper is a JComponent.
      return new com.intellij.ide.connection.I((pC) binding, wrapperKey);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // builds the exception for a null argument or a null return value
  private static void s(int key) {
    // A fixed key for d, because this method receives only the error code.
    long key_ = 7486916362569L;
    o[] context = f.p();
    String template;
    // Codes 1, 2 and 4 take the first template. Every other code, including 0, 3 and 5, takes the
    // second.
    switch (key) {
      case 1:
      case 2:
      case 4:
        template = d(-788386050 - -15608, -788386050 - 7097, (int) key_);
        break;
      default:
        template = d(-788386050 - -15609, 788386050 - 11202, (int) key_);
        break;
    }
    int arraySz;
    // When f.p() gives null, the array length matches what the switches fill: 2 for codes 1, 2 and
    // 4, and 3 otherwise.
    if (context != null) {
      arraySz = key;
    } else {
      switch (key) {
        case 1:
        case 2:
        case 4:
          arraySz = 2;
          break;
        default:
          arraySz = 3;
          break;
      }
    }
    Object[] arguments = new Object[arraySz];
    if (context == null) {
      switch (key) {
        case 1:
        case 2:
        case 4:
          arguments[0] = d(-788386050 - -15610, -788386050 - -966, (int) key_);
          break;
        case 3:
          arguments[0] = d(-788386050 - -15613, 788386050 - 716, (int) key_);
          break;
        default:
          arguments[0] = d(-788386050 - -15611, 788386050 - 5992, (int) key_);
          break;
      }
    }
    // The fall-through is cut by break whenever the context is null. Code 1 writes only its own
    // case, code 2 only its own, and codes 0, 3 and 5 stop in default. Each code so far gets
    // exactly one value at index 1.
    switch (key) {
      default:
        arguments[1] = d(-788386050 - -15612, -788386050 - 2122, (int) key_);
        if (context == null) break;
      case 1:
        arguments[1] = d(-788386050 - -15615, 788386050 - 14435, (int) key_);
        if (context == null) break;
      case 2:
        arguments[1] = d(-788386050 - -15614, -788386050 - 5782, (int) key_);
        if (context == null) break;
      case 4:
        arguments[1] = d(-788386050 - -15617, 788386050 - 2378, (int) key_);
    }
    // Codes 1, 2 and 4 stop before any write here, which is why their arrays hold only two slots.
    // Code 3 writes its case and stops. Code 5 writes case 5. Code 0 takes default and stops.
    switch (key) {
      default:
        arguments[2] = d(-788386050 - -15616, -788386050 - -1527, (int) key_);
        if (context == null) break;
      case 1:
      case 2:
      case 4:
        if (context == null) break;
      case 3:
        arguments[2] = d(-788386050 - -15587, -788386050 - -11021, (int) key_);
        if (context == null) break;
      case 5:
        arguments[2] = d(-788386050 - -15586, 788386050 - 1493, (int) key_);
    }
    // String.format fills the template from the array. For code 3 that array holds three entries:
    // index 0 from case 3, index 1 from default and index 2 from case 3.
    String message = String.format(template, arguments);
    // Codes 1, 2 and 4, a null result or object, throw IllegalStateException. All others, the null
    // arguments 0, 3 and 5, throw IllegalArgumentException.
    switch (key) {
      case 1:
      case 2:
      case 4:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  /**
   * Packs 32 + 16 + 16 bits into one long. For a=1, b=2, c=3 it returns 0x0000000100020003. With
   * c=-1, the part (long)c<<48>>>48 is 0xFFFF, so a negative short does not spread into the higher
   * bits.
   */
  private static long packKey(int a, short b, short c) {
    return (long) a << 32 | (long) b << 48 >>> 32 | (long) c << 48 >>> 48;
  }

  /**
   * Usable in a super argument list: it reports a null model with code 0 and otherwise returns the
   * model unchanged.
   */
  private static I requireModel(I model) {
    if (model == null) s(0);
    return model;
  }

  /**
   * Identity helper, so the catch blocks that write throw a(e) rethrow the very same exception.
   */
  private static IllegalArgumentException a(IllegalArgumentException exception) {
    return exception;
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked exceptions pass through
   * without being declared. Erasure makes the cast a no-op. The RuntimeException return type lets
   * callers write throw rethrow(t), so the compiler knows the branch ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the encoded strings unpacked by the static initializer. Each slot is read by d only the
   * first time its index is asked for.
   */
  private static final String[] h_2;

  /**
   * Cache parallel to h_2, of the same length 18. A null slot means that string has not been
   * decoded yet.
   */
  private static final String[] i;

  // decodes the string at the given index once and caches it
  private static String d(int key_1, int key_2, int key_3) {
    // Slot index is the low 16 bits of key_1 ^ key_3 ^ 0xffffeab8. Any index of 18 or more would
    // throw ArrayIndexOutOfBoundsException on i.
    int decKey = (key_1 ^ key_3 ^ 0xffffeab8) & 0xffff;
    if (i[decKey] == null) {
      char[] chars = h_2[decKey].toCharArray();
      int shift;
      // The low byte of the first encoded char selects a shift from this fixed 256-entry table.
      switch (chars[0] & 0xff) {
        case 0: shift = 79; break;
        case 1: shift = 231; break;
        case 2: shift = 50; break;
        case 3: shift = 207; break;
        case 4: shift = 78; break;
        case 5: shift = 243; break;
        case 6: shift = 224; break;
        case 7: shift = 164; break;
        case 8: shift = 89; break;
        case 9: shift = 172; break;
        case 10: shift = 184; break;
        case 11: shift = 221; break;
        case 12: shift = 119; break;
        case 13: shift = 158; break;
        case 14: shift = 0; break;
        case 15: shift = 190; break;
        case 16: shift = 169; break;
        case 17: shift = 15; break;
        case 18: shift = 4; break;
        case 19: shift = 191; break;
        case 20: shift = 185; break;
        case 21: shift = 91; break;
        case 22: shift = 241; break;
        case 23: shift = 32; break;
        case 24: shift = 47; break;
        case 25: shift = 26; break;
        case 26: shift = 199; break;
        case 27: shift = 48; break;
        case 28: shift = 37; break;
        case 29: shift = 25; break;
        case 30: shift = 168; break;
        case 31: shift = 121; break;
        case 32: shift = 31; break;
        case 33: shift = 5; break;
        case 34: shift = 126; break;
        case 35: shift = 233; break;
        case 36: shift = 239; break;
        case 37: shift = 193; break;
        case 38: shift = 162; break;
        case 39: shift = 200; break;
        case 40: shift = 225; break;
        case 41: shift = 223; break;
        case 42: shift = 140; break;
        case 43: shift = 202; break;
        case 44: shift = 29; break;
        case 45: shift = 13; break;
        case 46: shift = 64; break;
        case 47: shift = 173; break;
        case 48: shift = 7; break;
        case 49: shift = 43; break;
        case 50: shift = 2; break;
        case 51: shift = 98; break;
        case 52: shift = 73; break;
        case 53: shift = 128; break;
        case 54: shift = 97; break;
        case 55: shift = 139; break;
        case 56: shift = 110; break;
        case 57: shift = 84; break;
        case 58: shift = 144; break;
        case 59: shift = 46; break;
        case 60: shift = 44; break;
        case 61: shift = 195; break;
        case 62: shift = 12; break;
        case 63: shift = 151; break;
        case 64: shift = 251; break;
        case 65: shift = 124; break;
        case 66: shift = 62; break;
        case 67: shift = 131; break;
        case 68: shift = 194; break;
        case 69: shift = 219; break;
        case 70: shift = 42; break;
        case 71: shift = 66; break;
        case 72: shift = 138; break;
        case 73: shift = 249; break;
        case 74: shift = 27; break;
        case 75: shift = 196; break;
        case 76: shift = 24; break;
        case 77: shift = 81; break;
        case 78: shift = 149; break;
        case 79: shift = 90; break;
        case 80: shift = 246; break;
        case 81: shift = 72; break;
        case 82: shift = 108; break;
        case 83: shift = 95; break;
        case 84: shift = 8; break;
        case 85: shift = 107; break;
        case 86: shift = 170; break;
        case 87: shift = 9; break;
        case 88: shift = 157; break;
        case 89: shift = 111; break;
        case 90: shift = 19; break;
        case 91: shift = 61; break;
        case 92: shift = 92; break;
        case 93: shift = 83; break;
        case 94: shift = 152; break;
        case 95: shift = 237; break;
        case 96: shift = 254; break;
        case 97: shift = 142; break;
        case 98: shift = 125; break;
        case 99: shift = 88; break;
        case 100: shift = 182; break;
        case 101: shift = 58; break;
        case 102: shift = 74; break;
        case 103: shift = 250; break;
        case 104: shift = 10; break;
        case 105: shift = 127; break;
        case 106: shift = 28; break;
        case 107: shift = 213; break;
        case 108: shift = 103; break;
        case 109: shift = 180; break;
        case 110: shift = 177; break;
        case 111: shift = 175; break;
        case 112: shift = 208; break;
        case 113: shift = 1; break;
        case 114: shift = 236; break;
        case 115: shift = 235; break;
        case 116: shift = 232; break;
        case 117: shift = 134; break;
        case 118: shift = 203; break;
        case 119: shift = 41; break;
        case 120: shift = 35; break;
        case 121: shift = 23; break;
        case 122: shift = 109; break;
        case 123: shift = 18; break;
        case 124: shift = 248; break;
        case 125: shift = 49; break;
        case 126: shift = 14; break;
        case 127: shift = 209; break;
        case 128: shift = 39; break;
        case 129: shift = 96; break;
        case 130: shift = 36; break;
        case 131: shift = 145; break;
        case 132: shift = 30; break;
        case 133: shift = 113; break;
        case 134: shift = 242; break;
        case 135: shift = 216; break;
        case 136: shift = 155; break;
        case 137: shift = 100; break;
        case 138: shift = 146; break;
        case 139: shift = 238; break;
        case 140: shift = 167; break;
        case 141: shift = 3; break;
        case 142: shift = 186; break;
        case 143: shift = 102; break;
        case 144: shift = 11; break;
        case 145: shift = 228; break;
        case 146: shift = 115; break;
        case 147: shift = 38; break;
        case 148: shift = 150; break;
        case 149: shift = 154; break;
        case 150: shift = 255; break;
        case 151: shift = 171; break;
        case 152: shift = 132; break;
        case 153: shift = 77; break;
        case 154: shift = 118; break;
        case 155: shift = 130; break;
        case 156: shift = 188; break;
        case 157: shift = 244; break;
        case 158: shift = 136; break;
        case 159: shift = 165; break;
        case 160: shift = 206; break;
        case 161: shift = 112; break;
        case 162: shift = 101; break;
        case 163: shift = 215; break;
        case 164: shift = 114; break;
        case 165: shift = 86; break;
        case 166: shift = 129; break;
        case 167: shift = 204; break;
        case 168: shift = 76; break;
        case 169: shift = 71; break;
        case 170: shift = 63; break;
        case 171: shift = 80; break;
        case 172: shift = 166; break;
        case 173: shift = 147; break;
        case 174: shift = 52; break;
        case 175: shift = 68; break;
        case 176: shift = 227; break;
        case 177: shift = 20; break;
        case 178: shift = 69; break;
        case 179: shift = 160; break;
        case 180: shift = 141; break;
        case 181: shift = 105; break;
        case 182: shift = 187; break;
        case 183: shift = 51; break;
        case 184: shift = 163; break;
        case 185: shift = 45; break;
        case 186: shift = 198; break;
        case 187: shift = 176; break;
        case 188: shift = 229; break;
        case 189: shift = 34; break;
        case 190: shift = 234; break;
        case 191: shift = 137; break;
        case 192: shift = 133; break;
        case 193: shift = 240; break;
        case 194: shift = 226; break;
        case 195: shift = 6; break;
        case 196: shift = 116; break;
        case 197: shift = 183; break;
        case 198: shift = 211; break;
        case 199: shift = 117; break;
        case 200: shift = 192; break;
        case 201: shift = 54; break;
        case 202: shift = 156; break;
        case 203: shift = 85; break;
        case 204: shift = 222; break;
        case 205: shift = 123; break;
        case 206: shift = 82; break;
        case 207: shift = 75; break;
        case 208: shift = 56; break;
        case 209: shift = 174; break;
        case 210: shift = 245; break;
        case 211: shift = 201; break;
        case 212: shift = 59; break;
        case 213: shift = 210; break;
        case 214: shift = 53; break;
        case 215: shift = 189; break;
        case 216: shift = 57; break;
        case 217: shift = 55; break;
        case 218: shift = 197; break;
        case 219: shift = 94; break;
        case 220: shift = 161; break;
        case 221: shift = 33; break;
        case 222: shift = 159; break;
        case 223: shift = 178; break;
        case 224: shift = 67; break;
        case 225: shift = 252; break;
        case 226: shift = 179; break;
        case 227: shift = 253; break;
        case 228: shift = 104; break;
        case 229: shift = 205; break;
        case 230: shift = 40; break;
        case 231: shift = 153; break;
        case 232: shift = 217; break;
        case 233: shift = 99; break;
        case 234: shift = 87; break;
        case 235: shift = 214; break;
        case 236: shift = 65; break;
        case 237: shift = 120; break;
        case 238: shift = 21; break;
        case 239: shift = 181; break;
        case 240: shift = 17; break;
        case 241: shift = 212; break;
        case 242: shift = 16; break;
        case 243: shift = 106; break;
        case 244: shift = 230; break;
        case 245: shift = 148; break;
        case 246: shift = 93; break;
        case 247: shift = 218; break;
        case 248: shift = 220; break;
        case 249: shift = 122; break;
        case 250: shift = 135; break;
        case 251: shift = 70; break;
        case 252: shift = 60; break;
        case 253: shift = 143; break;
        case 254: shift = 247; break;
        default: shift = 22; break;
      }
      // Two running keys are taken from key_2 ^ key_3: the low byte for even positions and the
      // next byte for odd ones. Each has the shift subtracted and is wrapped into 0..255, so a
      // byte of 10 with a shift of 50 gives 216.
      int mixed = key_2 ^ key_3;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each char is XORed with its running key. That key is then rotated right by 3 within 8 bits
      // and XORed with the new char, so 0x01 rotates to 0x20. Each output char therefore depends
      // on all earlier chars at the same parity.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning, plus storing in i, means later calls return the same String instance without
      // decoding again. Two threads racing here would both decode and store equal strings.
      i[decKey] = new String(chars).intern();
    }
    return i[decKey];
  }

  // unpacks the length-prefixed string table from two blocks with different keys
  static {
    // Room for 18 entries, the same size as the cache i that d indexes.
    String[] encoded = new String[18];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    int chunkLength = '\u001f';
    int position = -1;
    int xorKey = 100;
    boolean lastBlock = false;
    while (true) {
      position++;
      // The first chunk's length is fixed in advance. After each chunk, the char that follows it
      // gives the next chunk's length, and position skips past that length char before the next
      // substring.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 90; break;
          case 1: mask = 84; break;
          case 2: mask = 21; break;
          case 3: mask = 19; break;
          case 4: mask = 69; break;
          case 5: mask = 75; break;
          default: mask = 41; break;
        }
        // Every char is XORed with the block key combined with one of seven masks, chosen by the
        // char's position modulo 7.
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      encoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Once the first block runs out, the loop switches to the second block with a new initial
      // length and key. lastBlock makes the end of that second block stop the loop.
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0015';
      position = -1;
      xorKey = 104;
      lastBlock = true;
    }
    // h_2 is set only once the whole table is built, and i is sized to match, so d can index both
    // with the same slot number.
    h_2 = encoded;
    i = new String[18];
  }
}
