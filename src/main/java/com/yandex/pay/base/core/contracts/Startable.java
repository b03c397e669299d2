package com.yandex.pay.base.core.contracts;

/** Component with setup logic */
public interface Startable {

    /** Run setup logic */
    void start();

}
