// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written from the
// app's calls. A linked picker of up to three levels: the second level shows the list of the
// chosen first-level item, the third that of the chosen second-level item. Items are shown by
// IPickerViewData.getPickerViewText(), else toString(). returnData() hands the chosen indices (0
// for an unused level) to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel wheel1;
    private final Wheel wheel2;
    private final Wheel wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = new Wheel("pickerview_options1");
        wheel2 = new Wheel("pickerview_options2");
        wheel3 = new Wheel("pickerview_options3");
        wheel1.onChange = this::link;
        wheel2.onChange = this::link;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** A null list leaves its level out (hidden, index 0). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setItems(texts(options1Items), 0);
        link();
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.current, wheel2.current, wheel3.current, null);
        }
    }

    private void link() {
        List<T> level2 = options2Items == null ? null : at(options2Items, wheel1.current);
        wheel2.setItems(texts(level2), wheel2.current);
        List<T> level3 = options3Items == null ? null : at(at(options3Items, wheel1.current), wheel2.current);
        wheel3.setItems(texts(level3), wheel3.current);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.<E>emptyList();
    }

    private static List<String> texts(List<?> items) {
        if (items == null) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }
}
