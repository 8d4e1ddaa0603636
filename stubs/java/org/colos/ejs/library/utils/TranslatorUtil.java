// Stand-in for the simulation library's TranslatorUtil: the model's translator, which has no
// translations to offer here.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
