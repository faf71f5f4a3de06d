/*
 * Reports a dependency cycle among Firebase components, keeping the given component list and
 * printing it in the message.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.firebase.components.Component;
import com.google.firebase.components.DependencyException;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends DependencyException {

    public final List<Component<?>> dependencies;

    public DependencyCycleException(List<Component<?>> dependencies) {
        // A null list throws NullPointerException here, before the field is set.
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.dependencies = dependencies;
    }
}
