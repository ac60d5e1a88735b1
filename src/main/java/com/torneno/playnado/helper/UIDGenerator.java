package com.torneno.playnado.helper;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class UIDGenerator {
    private static final int UID_LENGTH = 6;

    // Use a Set to automatically handle uniqueness
    private static final Set<String> generatedUIDs = new HashSet<>();

    public static String generateUID() {
        // Six random digits with leading zeros kept, for example "004217". That allows 1,000,000
        // possible values.
        Random random = new Random();
        String uid;

        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < UID_LENGTH; i++) {
                int digit = random.nextInt(10); // Generate 0-9
                builder.append(digit);
            }
            uid = builder.toString();
        } while (generatedUIDs.contains(uid)); // Ensure uniqueness

        generatedUIDs.add(uid); // Store it to avoid future duplicates

        return uid;
    }
}
