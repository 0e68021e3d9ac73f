/*
 * Supplies the Russian display strings under the same seventeen keys as Resources, so each key the
 * windows look up has a Russian value here too. The markup commands stay as in the English table,
 * and only the words and unit labels are translated. It extends ListResourceBundle directly, so it
 * takes no values from the English table.
 */
package daltevex.objava3sim.satellit;

import java.util.ListResourceBundle;

/**
*<i>Русскоязычный набор текстовых строк.</i>
*/

public class Resources_ru extends ListResourceBundle  {

  //Русскоязычный набор текстовых строк
  static final Object[][] contents = {

    { "Orbit type",     "Тип \\: орбиты: "},
    { "Hyperbolic",     "гипербола"},
    { "Parabolic",      "парабола"},
    { "Ellipse",        "эллипс" },
    { "Aperiodic", 	    "Апериодическое"},
    { "motion",	      "движение." },
    { "period",         "\\color{black}{\\italic{T}}" },
    { "hours",          "\\color{black}{\\plain{ \\, ч }}"},
    { "time",           "\\color{black}{\\italic{t \\: = \\,}}" },
    { "velocity",       "v" },
    { "radius",         "r" },
    { "alpha",          "\\plain{\\alpha} " },
    { "phi",            "\\plain{\\phi}" },
    { "vector",         "\\color{red}{\\over{rightarrow}{v}}" },
    { "met/sec",        "\\plain{\\, м/с}" },
    { "km",             "\\plain{\\, км}" },
    { "deg",            "\\plain{\\, \\bold{\\degree} }" }

  };

  //Возвращает ссылку на набор текстовых строк
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so any edit to its rows affects
    // every lookup through this bundle.
    return contents;
  }
}
