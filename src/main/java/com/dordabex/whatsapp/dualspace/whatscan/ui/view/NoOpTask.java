package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * Adds no members, so TaskHandler must leave nothing abstract for this class to compile.
 */
public class NoOpTask implements TaskHandler {
}
