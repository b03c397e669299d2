/*
 * Supported languages, each carrying its lowercase two-letter code string, ru or en.
 */
package com.yandex.pay.core.strings;

public enum Language {
    RU("ru"),
    EN("en");
    
    private final String code;

    private Language(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
