/*
 * Checks that LexVin passes each raw character it reads to every registered observer, in
 * registration order. Two lambdas log their letter with the character into a shared list, and the
 * expected list is built the same way.
 */
package belviTra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import utils.ObserverLexique;

class LexTest {

    @Test
    void chaqueCaractereBrutVaAuxObservateursDansLOrdre() {
        List<String> recus = new ArrayList<>();
        ObserverLexique a = c -> recus.add("a" + c);
        ObserverLexique b = c -> recus.add("b" + c);
        // le premier caractere est lu par le constructeur, avant tout observateur
        LexVin lex = LexVinTest.lexVin("x aB,;");
        lex.newObserver(a);
        lex.newObserver(b);
        // Registering a second time is kept, so the expected list has a's entry twice for each
        // character.
        lex.newObserver(a);
        lex.lireSymb();
        lex.lireSymb();
        lex.lireSymb();
        List<String> attendus = new ArrayList<>();
        // The expected characters stop at ';', so the three lireSymb calls pass on exactly the
        // five characters after 'x'.
        for (char c : " aB,;".toCharArray()) {
            attendus.add("a" + c);
            attendus.add("b" + c);
            attendus.add("a" + c);
        }
        assertEquals(attendus, recus);
    }
}
