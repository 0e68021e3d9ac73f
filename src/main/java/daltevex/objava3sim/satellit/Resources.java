/*
 * Supplies the English display strings as a ListResourceBundle table of key and value pairs.
 * OutputBox and Satellite fetch them by key through Data.res.getString. Most values carry the
 * markup commands that SimMetaTeXBlock and CompositeTextBlock render, such as colour, italic and
 * spacing. Resources_en extends this class without changes, so it serves the same table.
 */
package daltevex.objava3sim.satellit;

import java.util.ListResourceBundle;

/**
*<i>Англоязычный набор текстовых строк.</i>
*/

public class Resources extends ListResourceBundle{

  //Англоязычный набор текстовых строк
  static final Object[][] contents = {

    { "Orbit type",     "Orbit \\: type: "},
    { "Hyperbolic",     "hyperbola"},
    { "Parabolic",      "parabola"},
    { "Ellipse",        "ellipse" },
    { "Aperiodic", 	    "Aperiodic"},
    { "motion",	      "motion." },
    { "period",         "\\color{black}{\\italic{T}}" },
    { "hours",          " \\color{black}{\\plain{ {\\, h}}"},
    { "time",           "\\color{black}{\\italic{t \\: = \\,}}" },
    { "velocity",       "v" },
    { "radius",         "r" },
    { "alpha",          "\\plain{\\alpha} " },
    { "phi",            "\\phi" },
    { "vector",         "\\color{red}{\\over{rightarrow}{v}}" },
    { "met/sec",        "\\plain{\\, m/s}" },
    { "km",             "\\plain{{\\, km}" },
    { "deg",            "\\plain{{\\,{\\bold{\\degree}}" }

  };

  //Возвращает ссылку на набор текстовых строк
  public Object[][] getContents() {
    // Returns the shared static array itself, so a change to any row would be seen by this class
    // and by Resources_en alike.
    return contents;
  }

}
