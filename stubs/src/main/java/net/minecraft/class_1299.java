package net.minecraft;

/** Stand-in for the game's EntityType: an id, a factory and the entity's size. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = new class_1299<>(class_2960.parse("player"), null, class_4048.method_18385(0.6F, 1.8F));
    public static final class_1299<class_1295> field_6083 = new class_1299<>(class_2960.parse("area_effect_cloud"), null, class_4048.method_18385(6.0F, 0.5F));

    final class_2960 id;
    private final class_4049<T> factory;
    final class_4048 dimensions;

    public class_1299(class_2960 id, class_4049<T> factory, class_4048 dimensions) {
        this.id = id;
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /**
     * Stand-in for EntityType.EntityFactory. The type is raw, so that a constructor reference to an
     * entity with several constructors still infers T.
     */
    public interface class_4049<T extends class_1297> {
        @SuppressWarnings("rawtypes")
        T create(class_1299 type, class_1937 world);
    }
}
