/*
 * Hilt base for the background fragment. On attach, it wraps the host context in a component-aware
 * ContextWrapper and injects the fragment once. It hands that wrapper out from getContext and
 * through a cloned layout inflater, so the fragment's views resolve against its component. The
 * Activity-based onAttach also requires that a reattached fragment be on the same Activity its
 * wrapper was built for, failing otherwise. The component manager is created lazily under a lock.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BackgroundFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach or getContext call and reused afterwards. Its base is the context
     * the fragment had at that moment.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built. When true, getContext returns the
     * wrapper even while super.getContext() is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Does nothing after the first call, so a later attach keeps the original wrapper. That is why
     * the Activity overload checks that the new activity matches it.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt models are resolved from the entry point's key set and component builder; the
        // default factory handles any model outside the key set.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // sameActivity starts true, so the first attach, before any wrapper exists, always passes the
        // check.
        boolean sameActivity = true;
        if (contextWrapper != null) {
            // Unwrap to the Activity the component context was created for
            Context baseContext = contextWrapper;
            while (baseContext instanceof ContextWrapper) {
                if (baseContext instanceof Activity) {
                    break;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            // This is a reference comparison, so a different Activity instance of the same class
            // still fails the check.
            if (baseContext != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection is guarded by its flag, so running both onAttach overloads injects only once.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the component wrapper lets views inflated through this inflater reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The volatile field plus this second check inside the lock let only one manager
                // be created, even with concurrent first calls.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Unless the fix is disabled, a detached fragment reports null like a plain Fragment
        // instead of returning the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a second attach or re-entry does not inject
            // twice.
            this.injected = true;
            ((BackgroundFragment_GeneratedInjector) generatedComponent()).injectBackgroundFragment((BackgroundFragment) this);
        }
    }
}
