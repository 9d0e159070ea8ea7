/*
 * Runtime-retained javax.inject scope marker for fragment-level bindings.
 */
package com.ixralio.zhd.dagger.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
