// Stand-in for Android-PickerView's wheel item contract (com.contrarywind, part of the same
// library): a small replacement. An options item that implements it is shown by
// getPickerViewText(); any other item by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
