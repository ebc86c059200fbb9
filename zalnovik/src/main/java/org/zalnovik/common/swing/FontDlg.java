/*
 * Modal font chooser dialog laid out with GroupLayout: family, style and size lists feed read-only
 * text fields above them, and a preview label sits below. Families and their styles are gathered
 * once per class load from every font of the local graphics environment and shared by all
 * instances. Picking a family replaces the style list's model with that family's styles, which
 * clears the style selection and so the style field; the style list shows names through a renderer
 * while the field shows the numeric style. Cancel only hides the dialog.
 */
package org.zalnovik.common.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.zalnovik.common.collections.ArrayIntList;
import org.zalnovik.common.collections.IntList;
import org.zalnovik.common.util.Arrays;

/**
 * Both constructors create a modal dialog, build the widgets, and center it after pack has given
 * it a size.
 */
public class FontDlg extends JDialog {

    private static final long serialVersionUID = -228724321393728932L;

    /**
     * Loaded once when the class initializes; the static block reads it, and static initializers
     * run in textual order, so it must stay declared above that block.
     */
    private static Font[] fonts =
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

    /**
     * Family names in ascending String order, taken from the TreeMap keys; FamilyModel serves this
     * array.
     */
    private static String[] families;
    /**
     * Maps each family name to its distinct style values; it is the same TreeMap built in the
     * static block.
     */
    private static Map<String, IntList> styles;

    /** Groups the available font styles by family. */
    static {
        // A TreeMap keeps families sorted, so the array built from its keys is sorted too; e.g.
        // fonts Serif plain, Serif bold and Serif bold again give Serif mapped to [0, 1], in font
        // order, with the duplicate dropped by the contains check.
        TreeMap<String, IntList> m = new TreeMap<String, IntList>();

        for (Font f : fonts) {
            // populate families
            String family = f.getFamily();
            IntList values = m.get(family);
            if (values == null) {
                values = new ArrayIntList();
                m.put(family, values);
            }

            // populate family styles, each once
            if (!values.contains(f.getStyle())) {
                values.add(f.getStyle());
            }
        }

        // Passing an empty array lets toArray allocate a String array of the right size.
        families = m.keySet().toArray(Arrays.EMPTY_STRING_ARRAY);
        styles = m;
    }

    public FontDlg(Frame parent) {
        super(parent, true);
        initComponents();
        // Centering needs the size set by pack at the end of initComponents, so it must follow
        // that call.
        Components.center(this);
    }

    public FontDlg(Dialog parent) {
        super(parent, true);
        initComponents();
        Components.center(this);
    }

    /**
     * Creates every widget, sets texts, wires each button and list to its handler, then lays
     * everything out and packs; the fields the handlers read are assigned here.
     */
    private void initComponents() {
        labelFamily = new JLabel();
        buttonCancel = new JButton();
        editFamily = new JTextField();
        buttonHelp = new JButton();
        buttonOK = new JButton();
        JScrollPane scrollerFamily = new JScrollPane();
        listFamily = new JList<String>();
        editStyle = new JTextField();
        labelStyle = new JLabel();
        JScrollPane scrollerStyle = new JScrollPane();
        listStyle = new JList<Integer>();
        editSize = new JTextField();
        JScrollPane scrollerSize = new JScrollPane();
        listSize = new JList<Integer>();
        labelSize = new JLabel();
        panelPreview = new JPanel();
        labelPreview = new JLabel();

        //======== this ========
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        //---- labelFamily ----
        labelFamily.setText("Font");

        //---- buttonCancel ----
        buttonCancel.setText("Cancel");
        // Each listener only forwards the event to a private handler on this dialog.
        buttonCancel.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                onCancel(evt);
            }
        });

        //---- editFamily ----
        editFamily.setEditable(false);

        //---- buttonHelp ----
        buttonHelp.setText("Help");
        buttonHelp.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                onHelp(evt);
            }
        });

        //---- buttonOK ----
        buttonOK.setText("OK");
        buttonOK.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                onOK(evt);
            }
        });

        //======== scrollerFamily ========
        {

            //---- listFamily ----
            listFamily.setModel(new FamilyModel());
            // Selecting a family rebuilds the style list, which has no model of its own until
            // then.
            listFamily.addListSelectionListener(new ListSelectionListener() {
                @Override
				public void valueChanged(ListSelectionEvent evt) {
                    onFamilyChanged(evt);
                }
            });
            scrollerFamily.setViewportView(listFamily);
        }

        //---- editStyle ----
        editStyle.setEditable(false);

        //---- labelStyle ----
        labelStyle.setText("Font Style");

        //======== scrollerStyle ========
        {

            //---- listStyle ----
            listStyle.setCellRenderer(new StyleCellRenderer());
            // Style selections only update the style text field; the renderer turns the stored
            // style integers into names.
            listStyle.addListSelectionListener(new ListSelectionListener() {
                @Override
				public void valueChanged(ListSelectionEvent evt) {
                    onStyleChanged(evt);
                }
            });
            scrollerStyle.setViewportView(listStyle);
        }

        //======== scrollerSize ========
        {

            //---- listSize ----
            listSize.setModel(new SizeModel());
            listSize.addListSelectionListener(new ListSelectionListener() {
                @Override
				public void valueChanged(ListSelectionEvent evt) {
                    onSizeChanged(evt);
                }
            });
            scrollerSize.setViewportView(listSize);
        }

        //---- labelSize ----
        labelSize.setText("Size");

        //======== panelPreview ========
        {
            // The preview sits in a titled, bordered panel and fills its centre through
            // BorderLayout.
            panelPreview.setBorder(BorderFactory.createTitledBorder("Preview"));
            panelPreview.setLayout(new BorderLayout());

            //---- labelPreview ----
            labelPreview.setHorizontalAlignment(SwingConstants.CENTER);
            labelPreview.setText("The quick brown fox jumped over the lazy dog");
            panelPreview.add(labelPreview, BorderLayout.CENTER);
        }

        // Horizontally, the family, style and size columns stand side by side, with the preview
        // panel and the trailing button row spanning them; the family list is fixed at a preferred
        // width of 174 and the style list at 106.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(panelPreview, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup()
                                .addComponent(editFamily, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                .addComponent(labelFamily, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                .addComponent(scrollerFamily, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(labelStyle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(editStyle)
                                .addComponent(scrollerStyle, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup()
                                .addComponent(labelSize, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                                .addComponent(editSize, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                                .addComponent(scrollerSize, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)))
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(buttonOK)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(buttonCancel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(buttonHelp)))
                    .addContainerGap())
        );
        // Gives the three buttons one common width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {buttonCancel, buttonHelp, buttonOK});
        // Vertically the family and size columns share baseline-aligned label and field rows while
        // the style column stacks on its own; all three lists grow from 141, followed by the
        // preview and the baseline-aligned button row.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(labelFamily)
                                .addComponent(labelSize))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(editFamily, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(editSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup()
                                .addComponent(scrollerFamily, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                .addComponent(scrollerSize, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(labelStyle)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(editStyle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(scrollerStyle, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(panelPreview, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(buttonHelp)
                        .addComponent(buttonCancel)
                        .addComponent(buttonOK))
                    .addContainerGap())
        );
        // Sizes the dialog to the layout's preferred sizes, which centering relies on.
        pack();
    }

    private void onOK(ActionEvent evt) {
    }

    private void onCancel(ActionEvent evt) {
        // Hides without disposing, unlike the close box, which disposes under DISPOSE_ON_CLOSE;
        // since the dialog is modal, the setVisible(true) call that showed it then returns.
        setVisible(false);
    }

    private void onHelp(ActionEvent evt) {
    }

    private void onFamilyChanged(ListSelectionEvent evt) {
        // the selection is empty when the family is deselected
        Object selected = listFamily.getSelectedValue();
        // With no selection the family is empty text, and a lookup that finds no family yields
        // null, which StyleModel treats as an empty list.
        String family = selected != null ? selected.toString() : "";
        // Installing the new model drops any style selection, and that change reaches
        // onStyleChanged, which resets the style field.
        listStyle.setModel(new StyleModel(styles.get(family)));
        editFamily.setText(family);
    }

    private void onStyleChanged(ListSelectionEvent evt) {
        // the selection is cleared when a new style model is set
        Object style = listStyle.getSelectedValue();
        // The field shows the raw style number, e.g. 1 for Font.BOLD or 3 for bold italic, not the
        // rendered name.
        editStyle.setText(style != null ? ((Integer)style).toString() : "");
    }

    private void onSizeChanged(ListSelectionEvent evt) {
    }

    /**
     * Widgets are package-private and assigned by initComponents during construction.
     */
    JLabel labelFamily;
    JButton buttonCancel;
    JTextField editFamily;
    JButton buttonHelp;
    JButton buttonOK;
    /**
     * Raw lists: family entries are Strings, while style and size entries are Integers from
     * StyleModel and SizeModel.
     */
    JList listFamily;
    JTextField editStyle;
    JLabel labelStyle;
    JList listStyle;
    JTextField editSize;
    JList listSize;
    JLabel labelSize;
    JPanel panelPreview;
    JLabel labelPreview;

//---- inner classes -------------------------------------------------------

    private class FamilyModel extends AbstractListModel {

        private static final long serialVersionUID = -9127137751232324113L;

        public FamilyModel() {
            super();
        }

        @Override
		public int getSize() {
            // Reads the shared static family array, so every dialog lists the same families in the
            // same order.
            return families.length;
        }

        @Override
		public Object getElementAt(int index) {
            return families[index];
        }
    }

    private class StyleModel extends AbstractListModel {

        private static final long serialVersionUID = -8746838263764141353L;
        /**
         * A family's style list from the shared map, kept by reference, or null when no family was
         * found.
         */
        private IntList list;

        public StyleModel(IntList list) {
            super();
            this.list = list;
        }

        @Override
		public int getSize() {
            // Null counts as no styles, so an empty selection shows an empty list.
            return list != null? list.size() : 0;
        }

        @Override
		public Object getElementAt(int index) {
            // JList asks only for indexes below getSize, so the range is a precondition; with
            // assertions disabled a null list yields null.
            assert list != null && index >= 0 && index < list.size();
            return list != null? Integer.valueOf(list.get(index)) : null;
        }
    }

    private class StyleCellRenderer extends DefaultListCellRenderer {

        private static final long serialVersionUID = 6914191591559632587L;

        /**
         * Maps each of the four Font style combinations to its display name, one map per renderer.
         */
        private Map<Integer, String> values = new HashMap<Integer, String>();

        public StyleCellRenderer() {
            values.put(Font.PLAIN, "Plain");
            values.put(Font.BOLD, "Bold");
            values.put(Font.ITALIC, "Italic");
            values.put(Font.BOLD | Font.ITALIC, "Bold Italic");
        }

        @Override
		public Component getListCellRendererComponent(JList list, Object value,
                                               int index, boolean isSelected,
                                               boolean cellHasFocus) {
            // Swaps the Integer style for its name before the default rendering; a value outside
            // the map gives null, which DefaultListCellRenderer shows as blank text.
            return super.getListCellRendererComponent(list,
                                                      values.get((Integer)value),
                                                      index,
                                                      isSelected,
                                                      cellHasFocus);
        }
    }

    private class SizeModel extends AbstractListModel {

        private static final long serialVersionUID = 2795269455560940270L;

        /**
         * Offered point sizes, ascending from 7 to 36.
         */
        private final int[] values = {
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            16,
            18,
            20,
            24,
            28,
            32,
            36
        };

        public SizeModel() {
            super();
        }

        @Override
        public int getSize() {
            return values.length;
        }

        @Override
        public Object getElementAt(int index) {
            // Autoboxes the int to an Integer for the list.
            return values[index];
        }
    }
}
