/*
 * Fills LogoutDialogActivity's logout repository by hand. The builder demands an
 * AccountClientComponent before it builds, and inject gives each activity the LogoutRepository
 * that this component creates lazily over CoreInject's storage repository.
 */
package com.platform.usercenter.diff.di;

import com.platform.usercenter.ac.storage.CoreInject;
import com.platform.usercenter.core.di.component.AccountClientComponent;
import com.platform.usercenter.diff.logout.LogoutDialogActivity;
import com.platform.usercenter.diff.repository.ILogoutRepository;
import com.platform.usercenter.diff.repository.LogoutRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The open account SDK's pages' graph on the login's graph, laid out as Dagger lays out a
 * component with a dependency (no Dagger processor runs): the logout's repository over the
 * account store.
 */
public final class DaggerOpenComponent {
    /**
     * DoubleCheck builds the repository on the first get and returns that same instance
     * afterwards. As a result, every activity injected by one component shares it.
     */
    private final Provider<ILogoutRepository> logoutRepositoryProvider = DoubleCheck.provider(
            () -> new LogoutRepository(CoreInject.get().getStorageComponent().storageRepository()));

    private DaggerOpenComponent(AccountClientComponent htClientComponent) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogoutDialogActivity activity) {
        // Sets the field directly. Call this before the activity reads mILogoutRepository.
        activity.mILogoutRepository = logoutRepositoryProvider.get();
    }

    public static final class Builder {
        private AccountClientComponent htClientComponent;

        private Builder() {
        }

        public Builder htClientComponent(AccountClientComponent htClientComponent) {
            // A null argument throws at once, not later at build.
            this.htClientComponent = Preconditions.checkNotNull(htClientComponent);
            return this;
        }

        public DaggerOpenComponent build() {
            // Throws IllegalStateException if htClientComponent was never called on this builder.
            Preconditions.checkBuilderRequirement(htClientComponent, AccountClientComponent.class);
            return new DaggerOpenComponent(htClientComponent);
        }
    }
}
