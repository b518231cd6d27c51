package com.briravo.zjjy.questionbank.view;

/**
 * The answer sheets' name for the shared store of DataBaseHolder: DataHolder.getInstance() is
 * DataBaseHolder's single instance, so "sheetData"/"sheetDataAC" sit beside "paperSuccess".
 */
public class DataHolder extends DataBaseHolder {
}
