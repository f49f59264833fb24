import java.io.ByteArrayInputStream;

import belviTra.LexVin;

// exemple d'utilisation de l'analyseur comme bibliotheque
public class Exemple {
    public static void main(String[] args) {
        LexVin lex = new LexVin(new ByteArrayInputStream("(beaujolais 3) ; (merlot 12) / (bourgogne 1)".getBytes()));
        lex.newObserver(c -> System.out.print(c)); // chaque caractere lu, tel quel
        int token;
        do {
            token = lex.lireSymb();
            String valeur = "";
            if (token == 3) { // NBENT
                valeur = " " + lex.getValEnt();
            } else if (token == 2) { // IDENT (ici jamais PASTRICHER, reserve)
                valeur = " " + lex.chaineIdent(lex.getNumIdCourant());
            }
            System.out.println("-> " + LexVin.images[token] + valeur);
        } while (token != 6); // BARRE
    }
}
