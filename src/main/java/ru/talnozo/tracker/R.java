package ru.talnozo.tracker;

public final class R {
    private R() {}
}
