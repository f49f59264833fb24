/*
 * Runs LexVin's main method in a separate JVM whose working directory is a temporary folder. The
 * file name is written to the child's standard input, and only the "token : " lines and the end
 * line of its output are compared.
 */
package belviTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LexVinMainTest {

    @TempDir
    Path dossier;

    // lance le programme comme un utilisateur, le nom du fichier sur l'entree standard
    List<String> lancer(String nomFichier) throws Exception {
        // Class path of the child is the location the LexVin class was loaded from, so the child
        // runs the same compiled classes.
        String classes = Paths.get(LexVin.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        // The java launcher of the running JVM, with the temporary folder as working directory so
        // a relative file name is resolved there.
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classes, "belviTra.LexVin").directory(dossier.toFile()).redirectErrorStream(true).start();
        p.getOutputStream().write((nomFichier + "\n").getBytes());
        // Closing standard input makes any further read in the child hit end of input instead of
        // blocking.
        p.getOutputStream().close();
        String sortie = new String(p.getInputStream().readAllBytes());
        // Exit code must be 0 in every test, including when the file cannot be opened.
        assertEquals(0, p.waitFor());
        // Filtering drops the prompt and the echoed characters interleaved in the output.
        return sortie.lines().filter(l -> l.startsWith("token : ") || l.equals("fin d'analyse"))
                .collect(Collectors.toList());
    }

    @Test
    void afficheLesUnitesJusquALaPremiereBarre() throws Exception {
        Files.writeString(dossier.resolve("vins.txt"), "(beaujolais 3) (merlot 12) ;\n(bourgogne 0) / (merlot 1) /\n");
        // Output stops after the first '/', so the second line's "(merlot 1) /" never shows.
        // beaujolais and bourgogne get their own codes while merlot is a plain IDENT.
        assertEquals(List.of("token : AUTRE", "token : BEAUJ", "token : NBENT", "token : AUTRE", "token : AUTRE",
                "token : IDENT", "token : NBENT", "token : AUTRE", "token :   ;  ", "token : AUTRE", "token : BOURG",
                "token : NBENT", "token : AUTRE", "token :   /  ", "fin d'analyse"), lancer("vins.txt"));
    }

    @Test
    void fichierAbsentOuFiniParLaBarre() throws Exception {
        // A missing file prints no token line, yet lancer still requires exit code 0.
        assertFalse(lancer("absent.txt").stream().anyMatch(l -> l.startsWith("token")));
        Files.writeString(dossier.resolve("fin.txt"), "merlot /");
        assertEquals(List.of("token : IDENT", "token :   /  ", "fin d'analyse"), lancer("fin.txt"));
    }
}
