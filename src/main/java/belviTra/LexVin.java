package belviTra;

import java.io.InputStream;

import utils.Lecture;

/**
 * Classe d'analyseur lexical de liste de vins (BEAUJOLAIS, BOURGOGNE,
 * PASTRICHER) ou quantit&eacute;s correspondantes (par exemple (5 /460) ou (2
 * /3000))
 * <ul>
 * <li>les identificateurs ne sont pas restreints a 3 noms de vins pr&eacute;d&eacute;finis :
 * tout utilise la meme classe d'etats</li>
 * <li>les caract&egrave;res s&eacute;parateurs de nombres, comme de noms, sont
 * ignor&eacute;s (mais tout caract&egrave;re non pr&eacute;vu dans le langage
 * est une erreur lexicale)</li>
 * <li>la syntaxe est la suivante
 * {[Noms_Vin](quant) [,_Noms_Vin](quant) [;_Noms_Vin](quant) [/_Noms_Vin](quant)}</li>
 * <li>exemple : (beaujolais 3) (bourgogne 0) (pastricher 2) ( beaujolais 4) ;
 * (pastricher 3) /(pastricher 4) , (beaujolais 5)</li>
 * </ul>
 *
 */
public class LexVin extends Lex {

    // d&eacute;finition des asssociations entre unit&eacute;s lexicales et entiers
    protected final int BEAUJOLAIS = 0;
    protected final int BOURGOGNE = 1;
    protected final int IDENT = 2;
    protected final int NBENTIER = 3;
    protected final int VIRGULE = 4;
    protected final int PTVIRG = 5;
    protected final int BARRE = 6;
    protected final int AUTRES = 7;

    // les 3 premiers sont pr&eacute;d&eacute;finis et reconnus avant tout autre identificateur
    // pour les besoins de test, le nom prevu des 3 identificateurs correspond
    // respectivement &agrave; l'unit&eacute; lexicale correspondante
    public static final String[] images = { // associer &agrave; chaque numero une chaine de caract&egrave;res lisible
        "BEAUJ", "BOURG", "IDENT", "NBENT", "  ,  ", "  ;  ", "  /  ",
        "AUTRE"
    };
    /**
     * The first NBRES table entries are reserved names. Their table index doubles as their token
     * number, so this must match the number of names added in the constructor.
     */
    private final int NBRES = 3;

    
    // valeur du nombre entier en unite lexicale
    private int valEnt;  
    /**
     *
     * @return la valeur enti&egrave;re cod&eacute;e dans l'unit&eacute; lexicale "NBENT"
     */
    public int getValEnt() {
        return valEnt;
    }
    
    
    // num&eacute;ro de l'identificateur en unite lexicale
    private int numIdCourant;
    /**
     *
     * @return le num&eacute;ro (de table) de l'identificateur 
     */
    public int getNumIdCourant() {
        return numIdCourant;
    }
    
    private int itab; // curseur tableau des identificateurs
    
    private char carLu; // dernier caractere lu (ch = carLu)
    /**
     *
     * @return le dernier caract&egrave;re de la lecture du flot
     */
    public  char getCarLu() { // utilise pour test
       return carLu;
    }

    public LexVin(InputStream flot) {
        super(flot);
        System.out.println("Corrige LexVin fourni par les enseignants");
        System.out.println("--------------");
        // The first character is read ahead here, so lireSymb always finds one waiting in carLu.
        // No observer can be registered yet, so this character is never notified.
        lireCarlu();
        // ajout des 3 premiers identificateurs dans tabIdent, de telle
        // sorte que les numeros d'identificateurs obtenus soient les memes
        // que le numero de type d'unite lexicale pour les identificateurs
        // predefinis
        tabIdent.add(BEAUJOLAIS, "BEAUJOLAIS");
        tabIdent.add(BOURGOGNE, "BOURGOGNE");
        tabIdent.add(IDENT, "PASTRICHER");
        // itab is the index of the last used entry, not the table size. Lookups scan from 0 to
        // itab inclusive.
        itab = IDENT;
    }

    // supposer le fichier d&eacute;j&agrave; ouvert
    private void lireCarlu() {
        // Observers receive the raw character, before the separator and case normalisation below.
        carLu = Lecture.lireChar(flot);
        // !! notifier a chaque fois qu'un nouveau char est lu
        notifyObservers(carLu);
        // les separateurs sont ramenes a un espace, les lettres mises en majuscules
        if (carLu == '\r' || carLu == '\n' || carLu == '\t') {
            carLu = ' ';
        }
        if (Character.isWhitespace(carLu)) {
            carLu = ' ';
        } else {
            // Upper-casing makes identifier matching ignore case, so beaujolais matches the
            // reserved BEAUJOLAIS.
            carLu = Character.toUpperCase(carLu);
        }

    }

    // les 7 classes d'entree d'automate de l'analyseur correspondant aux exemples pr&eacute;c&eacute;dents
    protected final int cl_lettre = 0;
    protected final int cl_chiffre = 1;
    protected final int cl_virgule = 2;
    protected final int cl_pointvirgule = 3;
    protected final int cl_barre = 4;
    protected final int cl_espace = 5;
    protected final int cl_autre = 6;

    // fin possible de reconnaissance  d'une unite lexicale de chaine de vins
    private final static int FINAL = 5;

    // automate d'analyseur de vins : transitions selon l'etat courant et la classe du caractere lu
    // les actions associees permettent d'arriver au token attendu
    private static final int transit[][] = {
        {
            3, 1, 2, 2, 2, 0, 4
        },
        {
            FINAL, 1, FINAL, FINAL, FINAL, FINAL, FINAL
        },
        {
            FINAL, FINAL, FINAL, FINAL, FINAL, FINAL, FINAL
        },
        {
            3, FINAL, FINAL, FINAL, FINAL, FINAL, FINAL
        },
        {
            FINAL, FINAL, FINAL, FINAL, FINAL, FINAL, FINAL
        },
        {
            FINAL, FINAL, FINAL, FINAL, FINAL, FINAL, FINAL
        }
    };

    // automate analyseur de listes de vins : commentaires dans la fonction l_executer
    private final static int action[][] = {
        {
            4, 1, 7, 8, 9, -1, 10
        },
        {
            3, 2, 3, 3, 3, 3, 3
        },
        {
            -1, -1, -1, -1, -1, -1, -1
        },
        {
            5, 6, 6, 6, 6, 6, 6
        },
        {
            -1, -1, -1, -1, -1, -1, -1
        },
        {
            -1, -1, -1, -1, -1, -1, -1
        }
    };

    // classe selon les regles (de decomposition) de ce langage 
    protected int classe(char c) {
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return cl_lettre;
        }
        if ((c >= '0' && c <= '9')) {
            return cl_chiffre;
        }
        if (c == ',') {
            return cl_virgule;
        }
        if (c == ';') {
            return cl_pointvirgule;
        }
        if (c == '/') {
            return cl_barre;
        }
        if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            return cl_espace;
        }
        return cl_autre;
    }

    // variables partagees entre l_executer et lireSymb
    // le mot curant construit au fur et a mesure des caracteres reconnus
    private static String courantIdent = "";
    // le nombre curant construit au fur et a mesure des caracteres reconnus
    private static int courantNbentier;
    // l'unite lexicale de retour
    private static int uniteLexicale;

    // action associee à un numero donne
    private void l_executer(int numact) {
        int i;
        switch (numact) {
            case -1: // non definie, ne rien faire
            case 0: // pas d'action, supposee sans action
                break;
            case 1: // nombre
                // Subtracting '0' gives the digit value, for example '7' - '0' = 7.
                courantNbentier = carLu - '0';
                //on l'enregistre dans le courant nbentier
                break;
            case 2: // suite de nombres
                // on decale la valeur enregistree courante d'une decimale et on y ajoute le dernier chiffre carLu
                courantNbentier = courantNbentier * 10 + (carLu - '0');
                break;
            // Reached on the first non-digit after a number. That character is not consumed and
            // starts the next token.
            case 3: // unite lexicale
                // on retourne avec l'unite numero NBENTIER
                uniteLexicale = NBENTIER;
                //et on enregistre le nombrelu dans valEnt
                valEnt = courantNbentier;
                break;
            case 4: // lettre
                // affecter la cha&icirc;ne d'ident courant avec &agrave; priori carLu
                courantIdent = "" + carLu;
                break;
            case 5: // lettre
                // suite de lettres, concatener carLu &agrave; la cha&icirc;ne d'ident
                courantIdent = courantIdent + carLu;
                break;
            case 6: // autre ou espace ou fin (lecture remarque non enregistree)
                 {
                    // i stops at the first matching entry, or ends at itab+1 when the name is
                    // absent.
                    for (i = 0; i <= itab && !courantIdent.equals(tabIdent.get(i)); i++);
                    // A reserved name returns its index as the token number and leaves
                    // numIdCourant unchanged.
                    if (i < NBRES) { // premiers identificateurs reserves
                        uniteLexicale = i;
                    } else {
                        if (i <= itab) { // trouve dans la table
                            numIdCourant = i;
                            uniteLexicale = IDENT;
                        } else { // premier rencontre
                            // A new name takes the next index, so indices stay dense and each
                            // identifier keeps the number it got when first seen.
                            itab++;
                            tabIdent.add(itab, courantIdent);
                            numIdCourant = itab;
                            uniteLexicale = IDENT;
                        }
                    }
                    break;
                }
            case 7: // unite lexicale virgule
                uniteLexicale = VIRGULE;
                break;
            case 8: // unite lexicale pointvirgule
                uniteLexicale = PTVIRG;
                break;
            case 9: // unite lexicale barre
                uniteLexicale = BARRE;
                break;
            case 10: //caractere illegal
                uniteLexicale = AUTRES;
                break;
            case 11: // caract&egrave;re non pr&eacute;vu
                Lecture.attenteSurLecture("Erreur au niveau lexical, caractere " + carLu + " non prevu pour ce langage");
                uniteLexicale = AUTRES;
                break;
            default:
                Lecture.attenteSurLecture("Erreur appel d'une action lexicale " + numact
                        + " non definie");
                break;
        }
    }

    /**
     * lire l'unit&eacute; lexicale suivante, ne retourner que le num&eacute;ro correspondant
     */
    @Override
    public int lireSymb() {
        // States: 0 is the start and skips spaces, 1 is inside a number, 2 follows , ; or /, 3 is
        // inside an identifier, 4 follows an illegal character. A number or identifier ends on the
        // first character that cannot extend it, and that character stays in carLu. A
        // single-character token instead reads one more character before reaching FINAL.
        int etat = 0;
        // cas particulier qui faut traiter au cas par cas
        l_executer(0);
        // le premier caractere est deja lu
        l_executer(action[etat][classe(carLu)]);
        etat = transit[etat][classe(carLu)];
        while (etat != FINAL) {
            lireCarlu();
            l_executer(action[etat][classe(carLu)]);
            etat = transit[etat][classe(carLu)];
        }
        return uniteLexicale;
    }

    /**
     *
     * restitue une cha&icirc;ne de caract&egrave;res connaissant un entier
     * (normalement le num&eacute;ro d'un identificateur)
     *
     * @param n le num&eacute;ro de la cha&icirc;ne d'identificateur
     * @return la cha&icirc;ne de caract&egrave;res correspondante
     */
    @Override
    public String chaineIdent(int n) { // cas limite ou on cherche la chaine corresepondant a l'identifiant non encore lu
        // necessite que uniteLexicale == IDENT
        if (n >= NBRES && n <= itab) {
            return tabIdent.get(n);
        }
        // fatal
        Lecture.attenteSurLecture("LexVin.chaineIdent : numero d'ident incorrect");
        // Any other number, including the reserved ones below NBRES, ends the program after the
        // message.
        System.exit(0);
        return ""; // inutile car System.exit(0)
    }

    /**
     *
     * m&eacute;thode permettant de tester l'analyseur
     */
    private void testeur_lexical() {
        int token;
        // The test loop stops after the BARRE token for '/'.
        do {
            token = lireSymb();
            Lecture.attenteSurLecture("token : " + images[token]);
        } while (token != BARRE);

    }

    // utilisation en ligne de commande
    public static void main(String[] args) {
        InputStream flot;
        String nomfich = Lecture.lireString("nom du fichier d'entree : ");
        flot = Lecture.ouvrir(nomfich);
        // Without an open stream there is nothing to analyse, so the program stops.
        if (flot == null) {
            System.exit(0);
        }
        // The constructor already reads the first character from the stream.
        LexVin testVin = new LexVin(flot);
        testVin.testeur_lexical();
        Lecture.fermer(flot);
        Lecture.attenteSurLecture("fin d'analyse");
        System.exit(0);
    }

}
