/*
 * Builds the storage component from a StorageModule, which the builder must receive before build()
 * is called. The repository provider is wrapped so that the first get() calls
 * provideStorageRepository and every later get() returns that same instance. Both inject and
 * storageRepository() share that provider. isOpen is read from the module on each call and is not
 * cached.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.storage.provider.StorageProvider;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * StorageComponent as Dagger builds it: the repository is made once per component (StorageScope).
 */
@DaggerGenerated
public final class DaggerStorageComponent implements StorageComponent {
    private final StorageModule storageModule;
    private final Provider<IStorageRepository> provideStorageRepositoryProvider;

    private DaggerStorageComponent(StorageModule storageModule) {
        this.storageModule = storageModule;
        // DoubleCheck memoises the module call and is thread-safe. Without it, each inject or
        // storageRepository() call would build a new StorageRepository over new data sources.
        this.provideStorageRepositoryProvider =
                DoubleCheck.provider(storageModule::provideStorageRepository);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(StorageProvider provider) {
        provider.mStorage = provideStorageRepositoryProvider.get();
        // This is read from the module at every injection rather than held in a field, because the
        // module's value is fixed at construction.
        provider.mIsOpen = storageModule.provideIsOpen();
    }

    @Override
    public IStorageRepository storageRepository() {
        return provideStorageRepositoryProvider.get();
    }

    @Override
    public boolean isOpen() {
        return storageModule.provideIsOpen();
    }

    public static final class Builder {
        private StorageModule storageModule;

        private Builder() {
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public StorageComponent build() {
            // This throws IllegalStateException when storageModule(...) was never called, so a
            // component never exists without its module.
            Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
            return new DaggerStorageComponent(storageModule);
        }
    }
}
