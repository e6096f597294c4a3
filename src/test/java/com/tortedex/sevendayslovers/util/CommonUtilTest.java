package com.tortedex.sevendayslovers.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The countdown text of the matching screens and the age that profiles show. */
public class CommonUtilTest {

    @Test
    public void countdownCarriesFullHoursAndMinutes() {
        assertEquals("01:00:00", CommonUtil.change(3600000));
        assertEquals("01:01:00", CommonUtil.change(3660000));
    }

    @Test
    public void aBirthdayStillToComeGivesNoAge() {
        assertEquals(0, CommonUtil.getAge("2999-01-01"));
    }
}
