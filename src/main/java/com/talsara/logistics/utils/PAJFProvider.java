/*
 * Subclasses FileProvider without adding behaviour, giving a distinct provider class.
 */
package com.talsara.logistics.utils;

import androidx.core.content.FileProvider;

public class PAJFProvider extends FileProvider {
}
