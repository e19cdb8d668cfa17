/*
 * Builds and wires the dependency graph for the feature's challenge screens. A factory checks its
 * two arguments and creates FeatureComponentImpl, whose constructor runs initialize once to fill
 * every provider field before any inject or getter call can happen. Most values come from
 * FeatureDependencies through thin providers that call a getter on each request and throw if it
 * returns null. Only the view-model factory and the layout customization are cached, once per
 * component. Activities are injected directly, while the four fragment classes are routed by class
 * through a DispatchingAndroidInjector to per-fragment subcomponents that read everything from the
 * shared parent component.
 */
package com.garsatia.feature.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.feature.FeatureDependencies;
import com.garsatia.feature.compose.ViewModelActivity;
import com.garsatia.feature.compose.ViewModelActivity_MembersInjector;
import com.garsatia.feature.compose.ViewModelFragment_MembersInjector;
import com.garsatia.feature.di.modules.AppViewModelFactory_Factory;
import com.garsatia.feature.di.modules.FeatureModule;
import com.garsatia.feature.di.modules.FeatureModule_ProvideLayoutCustomizationFactory;
import com.garsatia.feature.di.modules.FragmentModule_ContributeHTMLUIFragment$feature_demoRelease;
import com.garsatia.feature.di.modules.FragmentModule_ContributeNativeUIFragment$feature_demoRelease;
import com.garsatia.feature.di.modules.FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease;
import com.garsatia.feature.di.modules.FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease;
import com.garsatia.feature.presentation.ChallengeViewModel;
import com.garsatia.feature.presentation.ChallengeViewModel_Factory;
import com.garsatia.feature.presentation.HTMLUIFragment;
import com.garsatia.feature.presentation.NativeUIFragment;
import com.garsatia.feature.presentation.NativeUIFragment_MembersInjector;
import com.garsatia.feature.presentation.baseui.BaseActivity;
import com.garsatia.feature.presentation.baseui.BaseActivity_MembersInjector;
import com.garsatia.feature.presentation.baseui.BaseFragment_MembersInjector;
import com.garsatia.feature.presentation.customization.LayoutCustomization;
import com.garsatia.feature.presentation.visa.VisaHTMLUIFragment;
import com.garsatia.feature.presentation.visa.VisaNativeUIFragment;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeatureComponent {
  // Each call returns a new factory object, and each create call on it builds an independent
  // component with its own cached view-model factory and layout customization.
  public static FeatureComponent.Factory factory() {
    return new FeatureComponentFactory();
  }

  public static final class FeatureComponentFactory implements FeatureComponent.Factory {
    @Override
    public FeatureComponent create(Application application, FeatureDependencies dependencies) {
      // Both arguments are checked up front, so a null fails at creation time instead of at the
      // first provider request or injection.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(dependencies);
      // A new FeatureModule is made for every component, so the DoubleCheck around its layout
      // customization binding caches one instance per component, not one per process.
      return new FeatureComponentImpl(new FeatureModule(), dependencies, application);
    }
  }

  // Component implementation. The provider fields are raw types, stay null until initialize has
  // run, and are read directly by the fragment subcomponents below.
  public static final class FeatureComponentImpl implements FeatureComponent {
    /**
     * Kept so injectors can read the logger, coroutine context and data store straight from the
     * dependencies, without going through a provider.
     */
    public final FeatureDependencies featureDependencies;

    /**
     * Self reference captured by the anonymous providers in initialize, so each subcomponent
     * factory they create points back at this component.
     */
    public final FeatureComponentImpl component = this;

    /**
     * Four fields, one per fragment class, each holding a provider of that fragment's subcomponent
     * factory. They form the values of the map built in getMapOfClassOfAndProviderOf.
     */
    public Provider htmlUIFragmentSubcomponentFactoryProvider;

    public Provider nativeUIFragmentSubcomponentFactoryProvider;

    public Provider visaNativeUIFragmentSubcomponentFactoryProvider;

    public Provider visaHTMLUIFragmentSubcomponentFactoryProvider;

    /**
     * Six fields filled with the delegating providers defined at the end of this class. They are
     * the inputs of the ChallengeViewModel factory.
     */
    public Provider challengeManagerProvider;

    public Provider informationUseCaseProvider;

    public Provider challengeMessagesComparisonUseCaseProvider;

    public Provider stateStorageProvider;

    public Provider coroutineContextProvider;

    public Provider loggerProvider;

    public Provider challengeViewModelProvider;

    /**
     * Holds the map from view-model class to provider. AppViewModelFactory receives it and uses it
     * to look up how to build a requested view model.
     */
    public Provider provideMapOfClassOfAndProviderOfViewModelProvider;

    public Provider viewModelFactoryProvider;

    public Provider provideLayoutCustomizationProvider;

    public FeatureComponentImpl(FeatureModule featureModule,
        FeatureDependencies featureDependenciesParam, Application applicationParam) {
      this.featureDependencies = featureDependenciesParam;
      initialize(featureModule, featureDependenciesParam, applicationParam);

    }
    /**
     * Builds a new four-entry map on every call, keyed by fragment class. Each value is cast to a
     * raw Provider so it fits the declared map type. A fragment class that has no key here cannot
     * be injected through the dispatching injector.
     */
    public final Map getMapOfClassOfAndProviderOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(HTMLUIFragment.class, (Provider) htmlUIFragmentSubcomponentFactoryProvider).put(NativeUIFragment.class, (Provider) nativeUIFragmentSubcomponentFactoryProvider).put(VisaNativeUIFragment.class, (Provider) visaNativeUIFragmentSubcomponentFactoryProvider).put(VisaHTMLUIFragment.class, (Provider) visaHTMLUIFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector is created for each injected activity or fragment, but all
     * of them share the same four provider fields. The second map is empty because no bindings are
     * keyed by class name string.
     */
    public final DispatchingAndroidInjector dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Assignment order matters: the challenge view-model factory reads its six inputs, the map
     * reads that factory, and the view-model factory reads the map. Moving a line above its inputs
     * would capture null providers.
     */
    public final void initialize(final FeatureModule featureModule,
        final FeatureDependencies featureDependenciesParam,
        final Application applicationParam) {
      // These anonymous providers return a new subcomponent factory on every get. Nothing is
      // cached; each factory holds only a reference to this component, so creating one costs
      // little.
      this.htmlUIFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeHTMLUIFragment$feature_demoRelease.HTMLUIFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeHTMLUIFragment$feature_demoRelease.HTMLUIFragmentSubcomponent.Factory get() {
          return new HTMLUIFragmentSubcomponentFactory(component);
        }
      };
      this.nativeUIFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNativeUIFragment$feature_demoRelease.NativeUIFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeNativeUIFragment$feature_demoRelease.NativeUIFragmentSubcomponent.Factory get(
            ) {
          return new NativeUIFragmentSubcomponentFactory(component);
        }
      };
      this.visaNativeUIFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease.VisaNativeUIFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease.VisaNativeUIFragmentSubcomponent.Factory get(
            ) {
          return new VisaNativeUIFragmentSubcomponentFactory(component);
        }
      };
      this.visaHTMLUIFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease.VisaHTMLUIFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease.VisaHTMLUIFragmentSubcomponent.Factory get(
            ) {
          return new VisaHTMLUIFragmentSubcomponentFactory(component);
        }
      };
      // These wrappers call the matching dependencies getter on every get. A ChallengeViewModel
      // built later therefore receives whatever the dependencies return at that moment.
      this.challengeManagerProvider = new ChallengeManagerProvider(featureDependenciesParam);
      this.informationUseCaseProvider = new InformationUseCaseProvider(featureDependenciesParam);
      this.challengeMessagesComparisonUseCaseProvider = new ChallengeMessagesComparisonUseCaseProvider(featureDependenciesParam);
      this.stateStorageProvider = new StateStorageProvider(featureDependenciesParam);
      this.coroutineContextProvider = new CoroutineContextProvider(featureDependenciesParam);
      this.loggerProvider = new LoggerProvider(featureDependenciesParam);
      // This factory is not wrapped in a caching provider, so every get on it builds a new
      // ChallengeViewModel from six fresh provider reads.
      this.challengeViewModelProvider = ChallengeViewModel_Factory.create(challengeManagerProvider, informationUseCaseProvider, challengeMessagesComparisonUseCaseProvider, stateStorageProvider, coroutineContextProvider, loggerProvider);
      // The builder size of 1 matches the single entry. A new view model needs its own put here,
      // keyed by its class, or the view-model factory cannot create it.
      this.provideMapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(ChallengeViewModel.class, challengeViewModelProvider)
      .build();
      // SingleCheck caches the first AppViewModelFactory it builds. After that, every activity and
      // fragment injected by this component receives the same factory instance.
      this.viewModelFactoryProvider = SingleCheck.provider(AppViewModelFactory_Factory.create(provideMapOfClassOfAndProviderOfViewModelProvider));
      // DoubleCheck makes sure only one LayoutCustomization is built per component, even if two
      // threads ask at once. getCustomizationManager, BaseActivity and the native fragments all
      // share it.
      this.provideLayoutCustomizationProvider = DoubleCheck.provider(FeatureModule_ProvideLayoutCustomizationFactory.create(featureModule));
    }

    /**
     * Java picks the overload from the argument's static type. Because a BaseActivity can be
     * passed here, a BaseActivity passed through a ViewModelActivity-typed reference gets only the
     * two fields set below, not its logger, coroutine context, customization or data store.
     */
    @Override
    public void inject(ViewModelActivity activity) {
      injectViewModelActivity(activity);
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public LayoutCustomization getCustomizationManager() {
      // Returns the same cached instance that is injected into activities and native fragments.
      return (LayoutCustomization) provideLayoutCustomizationProvider.get();
    }

    /**
     * Sets the injector that this activity uses to dispatch child fragment injection, then sets
     * the shared view-model factory.
     */
    public final ViewModelActivity injectViewModelActivity(ViewModelActivity instance) {
      ViewModelActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Repeats the two ViewModelActivity steps, then sets four BaseActivity fields. If any getter
     * returns null, checkNotNullFromComponent throws partway through, and the fields set before
     * that point stay set.
     */
    public final BaseActivity injectBaseActivity(BaseActivity instance) {
      ViewModelActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectLogger(instance, Preconditions.<LogWrapperContract>checkNotNullFromComponent(featureDependencies.getLogger()));
      BaseActivity_MembersInjector.injectCoroutineContext(instance, Preconditions.<BaseCoroutineContext>checkNotNullFromComponent(featureDependencies.getCoroutineContextProvider()));
      BaseActivity_MembersInjector.injectCustomizationManager(instance, (LayoutCustomization) provideLayoutCustomizationProvider.get());
      BaseActivity_MembersInjector.injectDataStoreManager(instance, Preconditions.<DataStoreManagerContract>checkNotNullFromComponent(featureDependencies.getDataStoreManager()));
      return instance;
    }

    /**
     * Adapts the dependencies getter to Provider. Every get calls the getter again and throws a
     * NullPointerException if it returns null, so a missing dependency surfaces only when a
     * ChallengeViewModel is first built.
     */
    public static final class ChallengeManagerProvider implements Provider<com.garsatia.core.transaction.challenge.ChallengeManagerContract> {
      public final FeatureDependencies featureDependencies;

      public ChallengeManagerProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public com.garsatia.core.transaction.challenge.ChallengeManagerContract get() {
        return Preconditions.<com.garsatia.core.transaction.challenge.ChallengeManagerContract>checkNotNullFromComponent(featureDependencies.getChallengeManager());
      }
    }

    /**
     * Same delegating pattern, for the information use case. This is the second input to the
     * ChallengeViewModel factory.
     */
    public static final class InformationUseCaseProvider implements Provider<com.garsatia.core.domain.InformationUseCase> {
      public final FeatureDependencies featureDependencies;

      public InformationUseCaseProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public com.garsatia.core.domain.InformationUseCase get() {
        return Preconditions.<com.garsatia.core.domain.InformationUseCase>checkNotNullFromComponent(featureDependencies.getInformationUseCase());
      }
    }

    /**
     * Same delegating pattern, for the challenge-message comparison use case. This is the third
     * input to the ChallengeViewModel factory.
     */
    public static final class ChallengeMessagesComparisonUseCaseProvider implements Provider<com.garsatia.core.domain.ChallengeMessagesComparisonUseCase> {
      public final FeatureDependencies featureDependencies;

      public ChallengeMessagesComparisonUseCaseProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public com.garsatia.core.domain.ChallengeMessagesComparisonUseCase get() {
        return Preconditions.<com.garsatia.core.domain.ChallengeMessagesComparisonUseCase>checkNotNullFromComponent(featureDependencies.getChallengeMessagesComparisonUseCase());
      }
    }

    /**
     * Delegates to getState, the state storage shared with the rest of the SDK through the
     * dependencies. This is the fourth input to the ChallengeViewModel factory.
     */
    public static final class StateStorageProvider implements Provider<StateStorageContract> {
      public final FeatureDependencies featureDependencies;

      public StateStorageProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public StateStorageContract get() {
        return Preconditions.<StateStorageContract>checkNotNullFromComponent(featureDependencies.getState());
      }
    }

    /**
     * The activity and fragment injectors read this same getter directly instead of going through
     * this provider. Both paths see the value the getter returns at call time.
     */
    public static final class CoroutineContextProvider implements Provider<BaseCoroutineContext> {
      public final FeatureDependencies featureDependencies;

      public CoroutineContextProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public BaseCoroutineContext get() {
        return Preconditions.<BaseCoroutineContext>checkNotNullFromComponent(featureDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Delegates to getLogger. The activity and fragment injectors also call that getter directly,
     * so the logger is fetched per injection and is not shared through a cached provider.
     */
    public static final class LoggerProvider implements Provider<LogWrapperContract> {
      public final FeatureDependencies featureDependencies;

      public LoggerProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public LogWrapperContract get() {
        return Preconditions.<LogWrapperContract>checkNotNullFromComponent(featureDependencies.getLogger());
      }
    }
  }

  // The dispatching injector reaches this factory through the HTMLUIFragment map entry. create
  // rejects a null fragment before building the subcomponent.
  public static final class HTMLUIFragmentSubcomponentFactory implements FragmentModule_ContributeHTMLUIFragment$feature_demoRelease.HTMLUIFragmentSubcomponent.Factory {
    public final FeatureComponentImpl component;

    public HTMLUIFragmentSubcomponentFactory(FeatureComponentImpl component) {
      this.component = component;
    }

    @Override
    public FragmentModule_ContributeHTMLUIFragment$feature_demoRelease.HTMLUIFragmentSubcomponent create(
        HTMLUIFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HTMLUIFragmentSubcomponentImpl(component, fragment);
    }
  }

  // The NativeUIFragment map entry leads here. Apart from the types it handles, it works like the
  // HTML factory.
  public static final class NativeUIFragmentSubcomponentFactory implements FragmentModule_ContributeNativeUIFragment$feature_demoRelease.NativeUIFragmentSubcomponent.Factory {
    public final FeatureComponentImpl component;

    public NativeUIFragmentSubcomponentFactory(FeatureComponentImpl component) {
      this.component = component;
    }

    @Override
    public FragmentModule_ContributeNativeUIFragment$feature_demoRelease.NativeUIFragmentSubcomponent create(
        NativeUIFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NativeUIFragmentSubcomponentImpl(component, fragment);
    }
  }

  // The VisaNativeUIFragment map entry leads here. It builds a subcomponent for that class only.
  public static final class VisaNativeUIFragmentSubcomponentFactory implements FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease.VisaNativeUIFragmentSubcomponent.Factory {
    public final FeatureComponentImpl component;

    public VisaNativeUIFragmentSubcomponentFactory(FeatureComponentImpl component) {
      this.component = component;
    }

    @Override
    public FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease.VisaNativeUIFragmentSubcomponent create(
        VisaNativeUIFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VisaNativeUIFragmentSubcomponentImpl(component, fragment);
    }
  }

  // The VisaHTMLUIFragment map entry leads here. It builds a subcomponent for that class only.
  public static final class VisaHTMLUIFragmentSubcomponentFactory implements FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease.VisaHTMLUIFragmentSubcomponent.Factory {
    public final FeatureComponentImpl component;

    public VisaHTMLUIFragmentSubcomponentFactory(FeatureComponentImpl component) {
      this.component = component;
    }

    @Override
    public FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease.VisaHTMLUIFragmentSubcomponent create(
        VisaHTMLUIFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VisaHTMLUIFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Holds only the parent component, so nothing is scoped to an individual fragment. Every binding
  // is taken from the parent's providers or dependencies.
  public static final class HTMLUIFragmentSubcomponentImpl implements FragmentModule_ContributeHTMLUIFragment$feature_demoRelease.HTMLUIFragmentSubcomponent {
    public final HTMLUIFragmentSubcomponentImpl self = this;

    public final FeatureComponentImpl component;

    public HTMLUIFragmentSubcomponentImpl(FeatureComponentImpl component, HTMLUIFragment fragment) {

      this.component = component;

    }

    @Override
    public void inject(HTMLUIFragment fragment) {
      injectHTMLUIFragment(fragment);
    }

    /**
     * Sets the view-model factory and the android injector first, then three BaseFragment fields
     * read from the dependencies. Unlike the native variants, no layout customization is injected
     * here.
     */
    public final HTMLUIFragment injectHTMLUIFragment(HTMLUIFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
      BaseFragment_MembersInjector.injectCoroutineContextProvider(instance, Preconditions.<BaseCoroutineContext>checkNotNullFromComponent(component.featureDependencies.getCoroutineContextProvider()));
      BaseFragment_MembersInjector.injectLogger(instance, Preconditions.<LogWrapperContract>checkNotNullFromComponent(component.featureDependencies.getLogger()));
      BaseFragment_MembersInjector.injectDataStoreManager(instance, Preconditions.<DataStoreManagerContract>checkNotNullFromComponent(component.featureDependencies.getDataStoreManager()));
      return instance;
    }
  }

  // Built per NativeUIFragment. Like the other subcomponents, it defers every binding to the
  // parent.
  public static final class NativeUIFragmentSubcomponentImpl implements FragmentModule_ContributeNativeUIFragment$feature_demoRelease.NativeUIFragmentSubcomponent {
    public final NativeUIFragmentSubcomponentImpl self = this;

    public final FeatureComponentImpl component;

    public NativeUIFragmentSubcomponentImpl(FeatureComponentImpl component, NativeUIFragment fragment) {

      this.component = component;

    }

    @Override
    public void inject(NativeUIFragment fragment) {
      injectNativeUIFragment(fragment);
    }

    /**
     * Does the same five steps as the HTML fragment, then adds the component's single cached
     * LayoutCustomization. A null from the dependencies getters throws before that last step runs.
     */
    public final NativeUIFragment injectNativeUIFragment(NativeUIFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
      BaseFragment_MembersInjector.injectCoroutineContextProvider(instance, Preconditions.<BaseCoroutineContext>checkNotNullFromComponent(component.featureDependencies.getCoroutineContextProvider()));
      BaseFragment_MembersInjector.injectLogger(instance, Preconditions.<LogWrapperContract>checkNotNullFromComponent(component.featureDependencies.getLogger()));
      BaseFragment_MembersInjector.injectDataStoreManager(instance, Preconditions.<DataStoreManagerContract>checkNotNullFromComponent(component.featureDependencies.getDataStoreManager()));
      NativeUIFragment_MembersInjector.injectCustomizationManager(instance, (LayoutCustomization) component.provideLayoutCustomizationProvider.get());
      return instance;
    }
  }

  // Built per VisaNativeUIFragment. Its bindings match the NativeUIFragment subcomponent.
  public static final class VisaNativeUIFragmentSubcomponentImpl implements FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease.VisaNativeUIFragmentSubcomponent {
    public final VisaNativeUIFragmentSubcomponentImpl self = this;

    public final FeatureComponentImpl component;

    public VisaNativeUIFragmentSubcomponentImpl(FeatureComponentImpl component, VisaNativeUIFragment fragment) {

      this.component = component;

    }

    @Override
    public void inject(VisaNativeUIFragment fragment) {
      injectVisaNativeUIFragment(fragment);
    }

    /**
     * Calls NativeUIFragment_MembersInjector on a VisaNativeUIFragment. This compiles only if
     * VisaNativeUIFragment is assignable to NativeUIFragment, so it receives the same
     * customization field.
     */
    public final VisaNativeUIFragment injectVisaNativeUIFragment(VisaNativeUIFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
      BaseFragment_MembersInjector.injectCoroutineContextProvider(instance, Preconditions.<BaseCoroutineContext>checkNotNullFromComponent(component.featureDependencies.getCoroutineContextProvider()));
      BaseFragment_MembersInjector.injectLogger(instance, Preconditions.<LogWrapperContract>checkNotNullFromComponent(component.featureDependencies.getLogger()));
      BaseFragment_MembersInjector.injectDataStoreManager(instance, Preconditions.<DataStoreManagerContract>checkNotNullFromComponent(component.featureDependencies.getDataStoreManager()));
      NativeUIFragment_MembersInjector.injectCustomizationManager(instance, (LayoutCustomization) component.provideLayoutCustomizationProvider.get());
      return instance;
    }
  }

  // Built per VisaHTMLUIFragment. Its bindings match the HTMLUIFragment subcomponent.
  public static final class VisaHTMLUIFragmentSubcomponentImpl implements FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease.VisaHTMLUIFragmentSubcomponent {
    public final VisaHTMLUIFragmentSubcomponentImpl self = this;

    public final FeatureComponentImpl component;

    public VisaHTMLUIFragmentSubcomponentImpl(FeatureComponentImpl component, VisaHTMLUIFragment fragment) {

      this.component = component;

    }

    @Override
    public void inject(VisaHTMLUIFragment fragment) {
      injectVisaHTMLUIFragment(fragment);
    }

    /**
     * Matches the HTML fragment injection step for step and also skips layout customization. Any
     * field added to the HTML path must be added here separately.
     */
    public final VisaHTMLUIFragment injectVisaHTMLUIFragment(VisaHTMLUIFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
      BaseFragment_MembersInjector.injectCoroutineContextProvider(instance, Preconditions.<BaseCoroutineContext>checkNotNullFromComponent(component.featureDependencies.getCoroutineContextProvider()));
      BaseFragment_MembersInjector.injectLogger(instance, Preconditions.<LogWrapperContract>checkNotNullFromComponent(component.featureDependencies.getLogger()));
      BaseFragment_MembersInjector.injectDataStoreManager(instance, Preconditions.<DataStoreManagerContract>checkNotNullFromComponent(component.featureDependencies.getDataStoreManager()));
      return instance;
    }
  }
}
