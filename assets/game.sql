-- game.db: content (object_master, qualifier_detail, auxiliary_master)
CREATE TABLE object_master (id INTEGER PRIMARY KEY, name TEXT NOT NULL, sort_name TEXT NOT NULL DEFAULT '', image TEXT NOT NULL DEFAULT '-101', premium_clue TEXT NOT NULL DEFAULT '', prime_qualifier_001 TEXT NOT NULL, prime_qualifier_003 TEXT NOT NULL DEFAULT '', answer TEXT NOT NULL DEFAULT '', level INTEGER NOT NULL DEFAULT 0, is_used INTEGER NOT NULL DEFAULT 0);
CREATE TABLE qualifier_detail (id INTEGER PRIMARY KEY, name TEXT NOT NULL, image TEXT NOT NULL DEFAULT '-101', premium_clue TEXT NOT NULL DEFAULT '', prime_qualifier_001 TEXT NOT NULL DEFAULT '', answer TEXT NOT NULL DEFAULT '', is_used INTEGER NOT NULL DEFAULT 0);
CREATE TABLE auxiliary_master (id INTEGER PRIMARY KEY, attribute1 TEXT NOT NULL, is_used INTEGER NOT NULL DEFAULT 0);
INSERT INTO object_master VALUES
(1,'Apple','apple','apple.png','Hint=A round fruit|Letters=5','Description=A round fruit|English=Apple|French=Pomme|Spanish=Manzana','noun','Kind=Fruit|Colours=Red@#@Green',1,0),
(2,'House','house','-101','Hint=A place to live','Description=A place to live|English=House|French=Maison|Spanish=Casa','noun','Kind=Building|Rooms=Kitchen@#@Bedroom',2,0),
(3,'Water','water','-101','Hint=A clear liquid','Description=A clear liquid|English=Water|French=Eau|Spanish=Agua','noun','',3,0),
(4,'Bread','bread','-101','Hint=A baked food','Description=A baked food|English=Bread|French=Pain|Spanish=Pan','noun','',4,0),
(5,'Cat','cat','-101','Hint=A small pet that purrs','Description=A small pet that purrs|English=Cat|French=Chat|Spanish=Gato','noun','',5,0),
(6,'Dog','dog','-101','Hint=A loyal pet that barks','Description=A loyal pet that barks|English=Dog|French=Chien|Spanish=Perro','noun','',6,0),
(7,'Book','book','-101','Hint=Pages bound together','Description=Pages bound together|English=Book|French=Livre|Spanish=Libro','noun','',7,0),
(8,'Sun','sun','-101','Hint=The star of our sky','Description=The star of our sky|English=Sun|French=Soleil|Spanish=Sol','noun','',8,0),
(9,'Moon','moon','-101','Hint=It lights the night','Description=It lights the night|English=Moon|French=Lune|Spanish=Luna','noun','',9,0),
(10,'Tree','tree','-101','Hint=It has leaves and roots','Description=It has leaves and roots|English=Tree|French=Arbre|Spanish=Arbol','noun','',10,0),
(11,'Milk','milk','-101','Hint=A white drink','Description=A white drink|English=Milk|French=Lait|Spanish=Leche','noun','',11,0),
(12,'Fish','fish','-101','Hint=It swims','Description=It swims|English=Fish|French=Poisson|Spanish=Pez','noun','',12,0);
INSERT INTO qualifier_detail (id, name, prime_qualifier_001, answer) VALUES
(1,'Noun','Description=A word that names a thing|Type=Grammar','Description=A word that names a thing'),
(2,'Verb','Description=A word for an action|Type=Grammar','Description=A word for an action'),
(3,'Adjective','Description=A word that describes a noun|Type=Grammar','Description=A word that describes a noun'),
(4,'Adverb','Description=A word that describes a verb|Type=Grammar','Description=A word that describes a verb'),
(5,'Pronoun','Description=A word that stands for a noun|Type=Grammar','Description=A word that stands for a noun'),
(6,'Article','Description=A word like a, an or the|Type=Grammar','Description=A word like a, an or the');
INSERT INTO auxiliary_master (id, attribute1) VALUES
(1,'French is spoken on five continents.'),
(2,'Spanish is the second most spoken native language.'),
(3,'English has borrowed many words from French.'),
(4,'The word alphabet comes from the first two Greek letters.'),
(5,'Many languages share words from Latin.'),
(6,'Hello in Spanish is hola.');
