package daltevex.objava3sim.satellit;

/**
*<i>Англоязычный набор текстовых строк.</i>
*/

class Resources_en extends Resources{

}
