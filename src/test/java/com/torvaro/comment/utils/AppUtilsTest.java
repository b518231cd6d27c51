/*
 * Checks two AppUtils rules with plain JUnit and no Android runtime. listValueIsEqual compares a
 * given answer with the right options ignoring order, and the static IDCardValidate checks an
 * 18-character ID number.
 */
package com.torvaro.comment.utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that judge a multiple-choice answer and check an ID number on the order and
 * registration forms.
 */
public class AppUtilsTest {

    /**
     * listValueIsEqual is an instance method, so the test takes the shared instance.
     */
    private final AppUtils appUtils = AppUtils.getInstance();

    @Test
    public void choiceAnswerIsRightWhenSameOptionsInAnyOrder() {
        assertTrue(appUtils.listValueIsEqual(Arrays.asList("C", "A"), Arrays.asList("A", "C")));
    }

    @Test
    public void choiceAnswerIsWrongWhenOptionsMissingExtraOtherOrUnanswered() {
        assertFalse(appUtils.listValueIsEqual(Collections.singletonList("A"), Arrays.asList("A", "C")));
        assertFalse(appUtils.listValueIsEqual(Arrays.asList("A", "B"), Arrays.asList("A", "C")));
        // A duplicated option does not pass, even though the size matches and every given option
        // is a right one.
        assertFalse(appUtils.listValueIsEqual(Arrays.asList("A", "A"), Arrays.asList("A", "C")));
        // A null answer is judged wrong rather than throwing.
        assertFalse(appUtils.listValueIsEqual(null, Arrays.asList("A", "C")));
    }

    @Test
    public void idNumberWithValidRegionDateAndCheckCharacterPasses() {
        assertTrue(AppUtils.IDCardValidate("110101199003070038"));
        // A lower-case x is accepted as the check character.
        assertTrue(AppUtils.IDCardValidate("11010119900307002x"));
    }

    @Test
    public void idNumberIsRejectedOnFormRegionDateOrCheckCharacter() {
        // 17 characters are rejected on length alone.
        assertFalse(AppUtils.IDCardValidate("11010119900307003"));
        assertFalse(AppUtils.IDCardValidate("990101199003070031"));
        // February 30 is rejected.
        assertFalse(AppUtils.IDCardValidate("110101199002300030"));
        // A birth date in 2099 is rejected.
        assertFalse(AppUtils.IDCardValidate("11010120990307003X"));
        assertFalse(AppUtils.IDCardValidate("110101199003070039"));
    }
}
