/*
 * Unit tests of LexVin on in-memory strings. They cover keywords in any letter case, identifiers
 * numbered and returned in upper case, integer values, punctuation, and reading that goes on past
 * the bar.
 */
package belviTra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class LexVinTest {

    /**
     * Builds the analyser over the string's bytes in the platform's default charset.
     */
    static LexVin lexVin(String texte) {
        return new LexVin(new ByteArrayInputStream(texte.getBytes()));
    }

    @Test
    void unitesLexicalesDUneChaine() {
        LexVin lex = lexVin("Beaujolais bourgogne PASTRICHER merlot 123, Merlot ;# /");
        assertEquals(lex.BEAUJOLAIS, lex.lireSymb());
        assertEquals(lex.BOURGOGNE, lex.lireSymb());
        // PASTRICHER comes back as a plain IDENT, not a keyword of its own.
        assertEquals(lex.IDENT, lex.lireSymb());
        assertEquals(lex.IDENT, lex.lireSymb());
        int merlot = lex.getNumIdCourant();
        assertEquals(3, merlot);
        assertEquals(lex.NBENTIER, lex.lireSymb());
        assertEquals(123, lex.getValEnt());
        assertEquals(lex.VIRGULE, lex.lireSymb());
        assertEquals(lex.IDENT, lex.lireSymb());
        // "Merlot" gets the same number as "merlot", so identifier lookup ignores case.
        assertEquals(merlot, lex.getNumIdCourant());
        assertEquals("MERLOT", lex.chaineIdent(merlot));
        assertEquals(lex.PTVIRG, lex.lireSymb());
        // '#' matches no known unit and yields AUTRES.
        assertEquals(lex.AUTRES, lex.lireSymb());
        assertEquals(lex.BARRE, lex.lireSymb());
    }

    @Test
    void lectureApresLaBarre() {
        LexVin lex = lexVin("merlot / chablis 4");
        assertEquals(lex.IDENT, lex.lireSymb());
        // Returning BARRE does not end the stream: later calls keep reading what follows it.
        assertEquals(lex.BARRE, lex.lireSymb());
        assertEquals(lex.IDENT, lex.lireSymb());
        assertEquals(lex.NBENTIER, lex.lireSymb());
        assertEquals(4, lex.getValEnt());
    }

    @Test
    void nombreSuiviDUneLettre() {
        LexVin lex = lexVin("3merlot /");
        // The number ends at the first letter with no space needed, and the letters then form an
        // identifier.
        assertEquals(lex.NBENTIER, lex.lireSymb());
        assertEquals(3, lex.getValEnt());
        assertEquals(lex.IDENT, lex.lireSymb());
        assertEquals("MERLOT", lex.chaineIdent(lex.getNumIdCourant()));
        assertEquals(lex.BARRE, lex.lireSymb());
    }
}
