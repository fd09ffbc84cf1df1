/*
 * Runs the plugin end to end on the stub server: each test feeds a script of lines to Bukkit.main
 * through System.in, captures System.out and compares it with a fixed prefix followed by the
 * expected text. Deleting the config before each test makes every run start by writing it anew.
 */
package fr.fenvelix.pq_customName;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest{
	static final Path config=Path.of("plugins/pq_customName/config.yml");
	@Before public void fresh()throws IOException{Files.deleteIfExists(config);}
	/**
	 * System.out is restored in finally, so a main that throws does not swallow later output.
	 */
	static void expect(String lines,String output)throws Exception{var out=new ByteArrayOutputStream();var old=System.out;System.setIn(new ByteArrayInputStream(lines.getBytes()));System.setOut(new PrintStream(out,true,UTF_8));try{Bukkit.main(null);}finally{System.setOut(old);}assertEquals("[pq_custonName] yml edited"+output,out.toString(UTF_8));}

	@Test public void startWritesAndKeepsMessages()throws Exception{
		expect("","");
		assertEquals(6,Files.readAllLines(config).size());
		// Replacing the file with one message checks that the plugin uses it, and that it stays
		// ahead of the keys written back after it.
		Files.writeString(config,"lang.nick.unfound: Personne\n");
		expect("console nick Zed X","[CONSOLE] Personne\n");
		assertTrue(Files.readString(config).contains("Personne\nlang.nick.edited"));
	}
	@Test public void joinAndNick()throws Exception{expect("Al join\nconsole list\nconsole nick Al Rob\nconsole list","Al = Al\n[CONSOLE] §2Pseudo de Al modifié en Rob\n[Al] §2Votre nouveau pseudo est Rob\nAl = Rob\n");}
	@Test public void nickNoneBySelf()throws Exception{expect("Bo join\nconsole op Bo\nBo nick Bo X\nBo nick Bo none\nconsole list","[Bo] §2Pseudo de Bo modifié en X\n[Bo] §2Retour au pseudo d'origine\nBo = Bo\n");}
	/**
	 * The stub console holds every permission, while a player passes only as an operator.
	 */
	@Test public void answersAndRefusals()throws Exception{expect("console pq_customName\nAl join\nAl nick Al X\nconsole nick Al\nconsole nick Zed X","[CONSOLE] Commandes privé: nick*\n[Al] §4Vous n'avez pas acces à cette commande\n[CONSOLE] §4arguments manquants : Pseudo ET CustomName/none\n[CONSOLE] §4Joueur non trouvé\n");}
}
