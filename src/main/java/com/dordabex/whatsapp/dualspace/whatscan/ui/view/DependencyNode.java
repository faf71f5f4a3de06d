/*
 * Node in a graph of component providers that holds edges in both directions: the nodes this one
 * depends on and the nodes that depend on it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.HashSet;
import java.util.Set;

public class DependencyNode {

    public final Set<DependencyNode> dependents = new HashSet<>();
    public final Set<DependencyNode> dependencies = new HashSet<>();
    public final ComponentProvider<?> provider;

    public DependencyNode(ComponentProvider<?> provider) {
        this.provider = provider;
    }

    /**
     * True only while the dependencies set is empty.
     */
    public boolean hasNoDependencies() {
        return dependencies.size() == 0;
    }
}
