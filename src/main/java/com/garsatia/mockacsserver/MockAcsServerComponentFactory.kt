/*
 * Acts as a function from dependencies to component, letting the holder take it as its factory;
 * each call delegates to the component's initializer.
 */
package com.garsatia.mockacsserver

import com.garsatia.mockacsserver.di.MockAcsServerComponent

object MockAcsServerComponentFactory : (MockAcsServerDependencies) -> MockAcsServerComponent {
    override operator fun invoke(dependencies: MockAcsServerDependencies): MockAcsServerComponent =
        createComponent(dependencies)

    private fun createComponent(dependencies: MockAcsServerDependencies) =
        MockAcsServerComponent.initAndGet(dependencies)
}
