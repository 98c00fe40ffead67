/*
 * Starts the mod's server once per test JVM and exposes it, a player named Steve and a level-4
 * console to every test. The after-each restore points the game dir back at GAME_DIR, reloads the
 * bags and empties Steve's inventory, so what one test changes does not leak into the next. run
 * and use wrap their action in printed, which captures everything written to System.out as the
 * text a test checks.
 */
package com.symenex;

import com.symenex.config.LootBagConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.concurrent.Callable;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;

/** The mod started once, as the start in stubs/ starts it, with its game dir in a temporary folder. */
abstract class ServerTest {
    static final Path GAME_DIR;
    static final MinecraftServer SERVER;
    static final class_3222 STEVE;
    static final class_2168 CONSOLE;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("lootbags");
            // A static initializer cannot throw checked exceptions, so a failed start is rethrown
            // wrapped.
            SERVER = Main.start(GAME_DIR);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        STEVE = SERVER.method_3760().method_14566("Steve");
        // Level 4 passes the lootbag command's requirement, where a level-0 source is refused.
        CONSOLE = new class_2168(SERVER, 4);
    }

    @AfterEach
    void restore() {
        // useBags moves the game dir to a folder of its own, so the original one must be set back
        // before the reload.
        System.setProperty("fabric.gameDir", GAME_DIR.toString());
        LootBagConfigManager.loadConfig();
        Collections.fill(STEVE.method_31548().field_7547, class_1799.field_8037);
    }

    static Path configFile(String name) {
        return GAME_DIR.resolve("config/cobblemon_lootbags").resolve(name);
    }

    /** Loads a config folder of the test's own: a file name, then its JSON, for each file. */
    static void useBags(String... files) throws IOException {
        // A fresh temporary folder on each call, so files from an earlier call never mix in.
        Path dir = Files.createDirectories(Files.createTempDirectory("lootbags").resolve("config/cobblemon_lootbags"));
        // Arguments come in name, content pairs; an odd count fails on files[i + 1].
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(dir.resolve(files[i]), files[i + 1]);
        }
        // Two levels up from the bag folder is the new game dir, under which
        // config/cobblemon_lootbags is found.
        System.setProperty("fabric.gameDir", dir.getParent().getParent().toString());
        LootBagConfigManager.loadConfig();
    }

    static String run(class_2168 source, String command) {
        return printed(() -> SERVER.method_3734().method_9235().execute(command, source));
    }

    /** Steve right-clicks the stack in his main hand. */
    static String use() {
        return printed(() -> slot(0).method_7913(SERVER.method_30002(), STEVE, class_1268.field_5808));
    }

    static class_1799 slot(int index) {
        return STEVE.method_31548().field_7547.get(index);
    }

    /** What the server prints (feedback, errors, chat, sounds) while the action runs. */
    static String printed(Callable<?> action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush, so every println reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.call();
        } catch (Exception e) {
            // An exception's message is printed into the buffer, so refused commands show up as
            // text a test can match.
            System.out.println(e.getMessage());
        } finally {
            // Runs even when the action throws, so later output is never lost in the buffer.
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
