package belviTra;

import java.io.InputStream;
import java.util.ArrayList;

import utils.ObserverLexique;

/**
 * squelette de classe abstraite d'analyseur lexical
 * de diff&eacute;rentes syntaxes
 *
 */
abstract public class Lex
{
    // gérér la Liste d'observeurs
    private ArrayList<ObserverLexique> lesObserveurs = new ArrayList<ObserverLexique>();
    
    /**
     * Observers are kept in registration order and duplicates are not filtered, so an observer
     * added twice receives each character twice.
     */
    public void newObserver (ObserverLexique obs) {
        lesObserveurs.add(obs);
    }
    
    /**
     * Called once per character read, in the order the observers were added.
     */
    public void notifyObservers (char c) {
        for(ObserverLexique o : lesObserveurs) {
            o.nouveauChar(c);
        }
    }   
    
    
    // partie specifique à chaque langage qui doit être redéfinie

    /**
     * flot d'entr&eacute;e necessairement d&eacute;fini d&egrave;s qu'on
     * instancie un analyseur lexical
     */
    protected InputStream flot;
    /**
     * tableau m&eacute;morisant les diff&eacute;rents identificateurs utilis&eacute;s
     */
    protected ArrayList<String> tabIdent;

    /**
     * Le constructeur a pour fonction de memoriser le flotEntree
     */
    public Lex(InputStream f) {
        // Subclasses rely on this list being empty here, so they can put their reserved names at
        // fixed indices.
        tabIdent = new ArrayList<String>();
        flot = f;
    }
    /**
     * fonction principale d'un analyseur lexical : renvoie l'unit&eacute;
     * lexicale reconnue
     *
     */
    public abstract int lireSymb();

    /**
     * restitue une cha&icirc;ne de caract&egrave;res connaissant un entier
     * (normalement le num&eacute;ro d'un identificateur)
     *
     * @param n le num&eacute;ro de la cha&icirc;ne d'identificateur
     * @return la cha&icirc;ne de caract&egrave;res correspondante
     */
    abstract String chaineIdent(int n);
}
