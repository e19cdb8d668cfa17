/*
 * Supplies an XmlParserContract parameterised with Token by calling CommonModule.provideXmlParser,
 * which takes no arguments. get() delegates to the static provideXmlParser, which forwards to the
 * module and rejects a null result. The parser is not cached here, so each get() obtains whatever
 * the module method returns on that call.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.parsers.Token;
import com.garsatia.threeDS2.main.common.utils.parsers.XmlParserContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonModule_ProvideXmlParserFactory implements Factory<XmlParserContract<Token>> {
  public final CommonModule module;

  public CommonModule_ProvideXmlParserFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public XmlParserContract<Token> get() {
    return provideXmlParser(module);
  }

  public static CommonModule_ProvideXmlParserFactory create(CommonModule module) {
    return new CommonModule_ProvideXmlParserFactory(module);
  }

  public static XmlParserContract<Token> provideXmlParser(CommonModule instance) {
    // The generic type Token must match at the injection site, since the factory is declared for
    // XmlParserContract<Token> only.
    return Preconditions.checkNotNullFromProvides(instance.provideXmlParser());
  }
}
