package pw.lach.fonts.managers.font;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.cristalix.MCUtil;

public class FontManagerConfig {

    private static final File CONFIG_FILE = new File("config/fonts.json");

    /**
     * Loads config into memory.
     *
     * @return Config model
     */
    public static FontManagerConfig load() {
        // Moves a config from the older location into place before reading, into a folder made
        // first; if that file is absent the rename simply returns false.
        CONFIG_FILE.getParentFile().mkdir();
        new File("core_font_mod/config.json").renameTo(CONFIG_FILE);

        if (CONFIG_FILE.isFile()) {
            try (final BufferedReader reader = Files.newBufferedReader(CONFIG_FILE.toPath(), StandardCharsets.UTF_8)) {
                // Gson yields null for an empty file, which falls through to the defaults.
                FontManagerConfig config = MCUtil.GSON.fromJson(reader, FontManagerConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                Minecraft.LOGGER.warn("Could not read font configuration", e);
            }
        }
        // Falls back to defaults when the file is missing, empty, unreadable or malformed; the
        // defaults are not written to disk here.
        return new FontManagerConfig();
    }

    /**
     * Saves the config object in memory to disk.
     */
    public void save() {
        // Creates only the immediate parent directory; its result is ignored and the write below
        // reports any failure.
        CONFIG_FILE.getParentFile().mkdir();
        // Truncates an existing file so a shorter JSON does not leave stale trailing bytes.
        try (final BufferedWriter writer = Files.newBufferedWriter(CONFIG_FILE.toPath(), StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
            MCUtil.GSON.toJson(this, writer);
        } catch (IOException e) {
            Minecraft.LOGGER.error("Could not save fonts configuration", e);
        }
    }

    @SerializedName("fontType")
    @Getter
    @Setter
    private FontType fontType = FontType.FANCY;

}
