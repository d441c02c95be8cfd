package com.soldanor.doomovie.presentation.ui.base;

/**
 * Empty base with no members, so subclasses inherit nothing from it.
 */
public abstract class BaseDialog {
}
