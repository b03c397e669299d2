package com.yandex.pay.core.design;

public abstract class StyleableIds {

    public static final int ContactEditText_hint = ru.galsavia.R.styleable.ContactEditText_hint;

    public static final int ContactEditText_inputType = ru.galsavia.R.styleable.ContactEditText_inputType;

    public static final int MainButton_size = ru.galsavia.R.styleable.MainButton_size;

    public static final int MainButton_title = ru.galsavia.R.styleable.MainButton_title;

    public static final int YandexPlusPointsProgressView_max_progress = ru.galsavia.R.styleable.YandexPlusPointsProgressView_max_progress;

    public static final int YandexPlusPointsProgressView_ypay_progress = ru.galsavia.R.styleable.YandexPlusPointsProgressView_ypay_progress;

    /**
     * Each index above is a position in its array (R.styleable by name: the attr ids these arrays held can't keep their values).
     * Reordering an array breaks its matching index.
     */
    public static final int[] ContactEditText = ru.galsavia.R.styleable.ContactEditText;

    public static final int[] MainButton = ru.galsavia.R.styleable.MainButton;

    public static final int[] YandexPlusPointsProgressView = ru.galsavia.R.styleable.YandexPlusPointsProgressView;
}
