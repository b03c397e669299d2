package com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove;

/**
 * Abstract and memberless, so it cannot be created directly.
 */
public abstract class RemoveContactDialog {
}
