package utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * lectures au clavier et dans un fichier pour les analyseurs lexicaux
 */
public class Lecture {

    // un seul lecteur de l'entr&eacute;e standard, pour que rien de ce qui y est tap&eacute; ne se perde
    private static final BufferedReader clavier = new BufferedReader(new InputStreamReader(System.in));

    // ligne tap&eacute;e au clavier, null en fin d'entr&eacute;e
    private static String lireLigne() {
        try {
            return clavier.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * affiche l'invite puis renvoie la ligne tap&eacute;e ("" en fin d'entr&eacute;e)
     */
    public static String lireString(String invite) {
        System.out.print(invite);
        System.out.flush();
        String ligne = lireLigne();
        return ligne == null ? "" : ligne;
    }

    /**
     * ouvre le fichier nomm&eacute; en lecture, renvoie null s'il ne peut l'&ecirc;tre
     */
    public static InputStream ouvrir(String nom) {
        try {
            return new BufferedInputStream(new FileInputStream(nom));
        } catch (IOException e) {
            System.out.println("impossible d'ouvrir le fichier " + nom);
            return null;
        }
    }

    /**
     * caract&egrave;re suivant du flot, (char) -1 en fin de flot
     */
    public static char lireChar(InputStream f) {
        try {
            return (char) f.read();
        } catch (IOException e) {
            return (char) -1;
        }
    }

    /**
     * affiche le message puis attend que l'utilisateur tape Entr&eacute;e
     * (continue aussit&ocirc;t en fin d'entr&eacute;e)
     */
    public static void attenteSurLecture(String message) {
        System.out.println(message);
        lireLigne();
    }

    /**
     * ferme le flot
     */
    public static void fermer(InputStream f) {
        try {
            f.close();
        } catch (IOException e) {
            System.out.println("erreur a la fermeture du flot");
        }
    }
}
