// Stand-in for the simulation library's LocaleItem: one item a language, over java.util.Locale;
// the item of the default locale's language is the default item.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final Map<String, LocaleItem> items = new HashMap<>();
  private static final LocaleItem DEFAULT = getItem(Locale.getDefault().getLanguage());

  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  public static LocaleItem getDefaultItem() { return DEFAULT; }

  private static LocaleItem getItem(String language) {
    return items.computeIfAbsent(language, key -> new LocaleItem(new Locale(key)));
  }

  /** The item of the language with that ISO 639-2 code, or null if no locale has it. */
  public static LocaleItem getLocaleItem(String iso3) {
    for (Locale locale : Locale.getAvailableLocales()) {
      if (!locale.getLanguage().isEmpty() && locale.getISO3Language().equals(iso3)) return getItem(locale.getLanguage());
    }
    return null;
  }

  public Locale getLocale() { return locale; }

  public boolean isDefaultItem() { return this == DEFAULT; }
}
