package utils;

/**
 * observateur d'un analyseur lexical : pr&eacute;venu de chaque caract&egrave;re lu
 */
public interface ObserverLexique {
    /**
     * @param c le caract&egrave;re lu, tel qu'il est dans le flot
     */
    void nouveauChar(char c);
}
