package com.yandex.pay.core.design;

public abstract class StyleableIds {

    public static final int ContactEditText_hint = 0;

    public static final int ContactEditText_inputType = 1;

    public static final int MainButton_size = 0;

    public static final int MainButton_title = 1;

    public static final int YandexPlusPointsProgressView_max_progress = 0;

    public static final int YandexPlusPointsProgressView_ypay_progress = 1;

    /**
     * Each index above is a position in its array, so ContactEditText_hint = 0 selects 2130969178.
     * Reordering an array breaks its matching index.
     */
    public static final int[] ContactEditText = new int[]{2130969178, 2130969217};

    public static final int[] MainButton = new int[]{2130969730, 2130969932};

    public static final int[] YandexPlusPointsProgressView = new int[]{2130969461, 2130970060};
}
