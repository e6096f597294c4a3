package com.netease.nim.uikit.common.media.picker;

import android.support.v4.content.FileProvider;

/**
 * Empty subclass, so it can be declared as its own provider entry, separate from other
 * FileProvider declarations.
 */
public class GenericFileProvider extends FileProvider {
}
