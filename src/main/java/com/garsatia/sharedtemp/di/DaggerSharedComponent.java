/*
 * Wires the shared encoding and encryption services. factory() hands out a Factory whose create
 * checks both arguments, then builds a component holding a fresh SharedModule and the caller's
 * feature dependencies. The encoder/decoder is cached once per component through a double-checked
 * provider. Each RSA or EC encryption request builds a new object from the module and pulls the
 * random number generator from the feature dependencies on every call.
 */
package com.garsatia.sharedtemp.di;

import android.app.Application;

import com.garsatia.sharedtemp.SharedFeatureDependencies;
import com.garsatia.sharedtemp.di.modules.SharedModule;
import com.garsatia.sharedtemp.di.modules.SharedModule_ProvidesECEncryptionFactory;
import com.garsatia.sharedtemp.di.modules.SharedModule_ProvidesEncoderDecoderFactory;
import com.garsatia.sharedtemp.di.modules.SharedModule_ProvidesRSAEncryptionFactory;
import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSharedComponent {
  public static SharedComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SharedComponent.Factory {
    @Override
    public SharedComponent create(Application application,
        SharedFeatureDependencies sharedFeatureDependencies) {
      // Fails fast with NullPointerException before any wiring, so a null argument never reaches
      // the component.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(sharedFeatureDependencies);
      return new SharedComponentImpl(new SharedModule(), sharedFeatureDependencies, application);
    }
  }

  public static final class SharedComponentImpl implements SharedComponent {
    public final SharedModule sharedModule;

    public final SharedFeatureDependencies sharedFeatureDependencies;

    public final SharedComponentImpl sharedComponentImpl = this;

    public Provider<EncoderDecoderContract> encoderDecoderProvider;

    public SharedComponentImpl(SharedModule sharedModuleParam,
        SharedFeatureDependencies sharedFeatureDependenciesParam, Application application) {
      this.sharedModule = sharedModuleParam;
      this.sharedFeatureDependencies = sharedFeatureDependenciesParam;
      initialize(sharedModuleParam, sharedFeatureDependenciesParam, application);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SharedModule sharedModuleParam,
        final SharedFeatureDependencies sharedFeatureDependenciesParam,
        final Application application) {
      // DoubleCheck memoizes the module's result, so getEncoderDecoder and getEcEncryption on this
      // component share one instance, created lazily on first use.
      this.encoderDecoderProvider = DoubleCheck.provider(SharedModule_ProvidesEncoderDecoderFactory.create(sharedModuleParam));
    }

    @Override
    public EncoderDecoderContract getEncoderDecoder() {
      return encoderDecoderProvider.get();
    }

    @Override
    public EncryptionContract getRsaEncryption() {
      // Not cached: each call asks the dependencies for a generator and the module for a new
      // encryption. A null generator throws NullPointerException here.
      return SharedModule_ProvidesRSAEncryptionFactory.providesRSAEncryption(sharedModule, Preconditions.checkNotNullFromComponent(sharedFeatureDependencies.getRandomNumbersGenerator()));
    }

    @Override
    public EncryptionContract getEcEncryption() {
      // Reuses the memoized encoder/decoder but, like the RSA path, builds a new encryption on
      // each call.
      return SharedModule_ProvidesECEncryptionFactory.providesECEncryption(sharedModule, encoderDecoderProvider.get(), Preconditions.checkNotNullFromComponent(sharedFeatureDependencies.getRandomNumbersGenerator()));
    }
  }
}
