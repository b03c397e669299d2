/*
 * Supplies ContactErrorMapper instances, which need no dependencies. create always returns one
 * shared factory held in a nested holder class, while get() builds a new mapper on each call.
 */
package com.yandex.pay.base.network.usecases.contact;

public final class ContactInitUseCaseFactory implements dagger.internal.Factory {
    private static abstract class InstanceHolder {
        private static final ContactInitUseCaseFactory instance = new ContactInitUseCaseFactory();
    }

    @Override
    public ContactErrorMapper get() {
        return newInstance();
    }

    public static ContactInitUseCaseFactory create() {
        return InstanceHolder.instance;
    }

    public static ContactErrorMapper newInstance() {
        return new ContactErrorMapper();
    }
}
