package ru.tinkoff.dolyame.sdk.internal.common.project;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import ru.tinkoff.dolyame.sdk.internal.DrawableIds;

public abstract class BaseFragment extends Fragment implements ScreenNavigation {
    public final int backIconRes = DrawableIds.dolyame_ic_back;
    /**
     * A single ExitAction is bound to this fragment and created once, so getBackAction returns the
     * same instance on every call.
     */
    public final ExitAction backAction = new ExitAction(this);

    /**
     * Each screen supplies its own router for navigation.
     */
    public abstract com.github.terrakok.cicerone.m getRouter();

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Function0 getBackAction() {
        return this.backAction;
    }

    @Override
    public int getBackIcon() {
        return this.backIconRes;
    }
}
